package com.evravik.huoyuanbao.base;

import androidx.fragment.app.Fragment;

/**
 * Plain base of the ui fragments; subclasses inflate and bind their own views.
 */
public class BaseFragment extends Fragment {
}

// Stand-in for XPopup's PopupAnimation: the animation names the app passes (popups here show at once).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateAlphaFromTop
}

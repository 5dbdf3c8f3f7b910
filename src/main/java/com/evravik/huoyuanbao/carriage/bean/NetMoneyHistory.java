/*
 * Plain holder for a paged account-change reply: the envelope's code, success flag and message
 * wrap a DataDTO, which carries one list of records and a total. Each RecordsDTO returns its inOut
 * value as its item type, so a multi-type adapter from the BaseRecyclerViewAdapterHelper library
 * can pick a row layout per direction. The getters return fields exactly as set, with no checks.
 */
package com.evravik.huoyuanbao.carriage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Reply of the older transfer/list: account changes, in (inOut 0) or out.
 */
public class NetMoneyHistory {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Stays null unless set, so callers must check it before reading records or total.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<RecordsDTO> records;
        /**
         * Nothing here ties total to records.size(), so one page can hold fewer rows than total.
         */
        private int total;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The row type is the direction: 0 money in (shown with +), otherwise out (shown with -).
         */
        public static class RecordsDTO implements MultiItemEntity {
            private String businessId;
            /**
             * Time and amount are kept as strings, leaving parsing and formatting to the caller.
             */
            private String createTime;
            private String businessType;
            private String changeAmount;
            /**
             * An unset value is 0 and therefore reads as money in.
             */
            private int inOut;

            @Override
            public int getItemType() {
                // Returns the raw flag, so 1 and 2 would be two separate item types even though
                // both mean out.
                return inOut;
            }

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public String getChangeAmount() {
                return changeAmount;
            }

            public void setChangeAmount(String changeAmount) {
                this.changeAmount = changeAmount;
            }

            public int getInOut() {
                return inOut;
            }

            public void setInOut(int inOut) {
                this.inOut = inOut;
            }
        }
    }
}

/*
 * Holds one page of top-up records together with the total reported by the server. Each record
 * carries an id, creation time, amount and remark as strings.
 */
package com.evravik.huoyuanbao.ui.wallet.bean;

import java.util.List;

/**
 * One page of top-ups (sysDriverAccountRechargePage); records sit at the top level.
 */
public class NetIncomeRecord {
    /**
     * Holds only the entries of this page.
     */
    private List<RecordsDTO> records;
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
     * One top-up entry. amount and createTime are Strings, so they are kept exactly as received,
     * with no number or date parsing in this class.
     */
    public static class RecordsDTO {
        private String id;
        private String createTime;
        private String amount;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

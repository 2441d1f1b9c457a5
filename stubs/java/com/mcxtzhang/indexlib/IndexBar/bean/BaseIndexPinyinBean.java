package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * Stand-in for indexlib's BaseIndexPinyinBean: a row sorted and grouped by the pinyin of getTarget(). The
 * IndexBar fills in the pinyin and the tag (its first letter A-Z, else "#").
 */
public abstract class BaseIndexPinyinBean {
    private String baseIndexPinyin;
    private String baseIndexTag;

    /** The text whose pinyin decides the order and the letter. */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}

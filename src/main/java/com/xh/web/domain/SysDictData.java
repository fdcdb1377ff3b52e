/*
 * Carries one dictionary value, the form in which SysDictTypeServiceImpl returns entries of a
 * type.
 */
package com.xh.web.domain;

/**
 * 字典数据对象 sys_dict_data
 */
public class SysDictData {
    /** 字典键值 */
    private String dictValue;

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}

/*
 * Checks that three codes of BaseConstant.ErrorCode map to three different label templates, each
 * with a {0} placeholder for the detail.
 */
package com.telvoria.e2eplatform.registerbind.constant.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseConstantTest {

    @Test
    public void eachErrorCodeHasItsOwnLabel() {
        assertEquals("数据项内容不在规范的可选值范围内：{0}", BaseConstant.ErrorCode.map.get(BaseConstant.ErrorCode.ERRORCODE_10002));
        assertEquals("数据项内容不符合规范：{0}", BaseConstant.ErrorCode.map.get(BaseConstant.ErrorCode.ERRORCODE_10003));
        assertEquals("所指定操作的内容不存在：{0}", BaseConstant.ErrorCode.map.get(BaseConstant.ErrorCode.ERRORCODE_10004));
    }
}

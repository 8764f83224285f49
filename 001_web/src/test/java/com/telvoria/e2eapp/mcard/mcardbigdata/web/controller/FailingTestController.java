package com.telvoria.e2eapp.mcard.mcardbigdata.web.controller;

import com.telvoria.e2eplatform.core.exception.E2EServiceException;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * A page of the tests whose controller fails, to see what the program makes of the failure.
 */
@Controller
public class FailingTestController {

    @RequestMapping("/test/failing")
    public String failing() {
        throw new E2EServiceException("91111", "失败 & #1");
    }
}

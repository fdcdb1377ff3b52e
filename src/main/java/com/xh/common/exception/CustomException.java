/*
 * Unchecked exception whose message CustomExceptionFilter renders as an error AjaxResult with code
 * 500.
 */
package com.xh.common.exception;

/**
 * 自定义异常，以 AjaxResult.error(message) 返回给调用方
 */
public class CustomException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public CustomException(String message) {
        super(message);
    }
}

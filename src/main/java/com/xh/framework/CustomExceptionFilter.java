/*
 * Web filter that runs the rest of the chain and renders any CustomException as an error
 * AjaxResult carrying its message.
 */
package com.xh.framework;

import com.xh.common.core.domain.AjaxResult;
import com.xh.common.exception.CustomException;

import org.noear.solon.annotation.Component;
import org.noear.solon.core.handle.Context;
import org.noear.solon.core.handle.Filter;
import org.noear.solon.core.handle.FilterChain;

/**
 * 把 CustomException 转为 AjaxResult.error(message) 返回给调用方
 */
@Component
public class CustomExceptionFilter implements Filter {
    @Override
    public void doFilter(Context ctx, FilterChain chain) throws Throwable {
        try {
            chain.doFilter(ctx);
        } catch (CustomException e) {
            ctx.render(AjaxResult.error(e.getMessage()));
        }
    }
}

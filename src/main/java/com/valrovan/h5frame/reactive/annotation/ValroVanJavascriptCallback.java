package com.valrovan.h5frame.reactive.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName: ValroVanJavascriptCallback
 * @Description: 自定义注解， 定义该类为回调类。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE})
public @interface ValroVanJavascriptCallback {

}

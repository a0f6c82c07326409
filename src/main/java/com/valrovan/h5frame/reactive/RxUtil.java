/*
 * Dispatches calls from page JavaScript to annotated methods on registered listener objects by
 * reflection. register stores the listeners and the view that results go back to. post tries every
 * listener, finds a declared method marked ValroVanJavascriptInterface whose name equals the
 * requested function, and invokes it. If the listener's class declares a nested class marked
 * ValroVanJavascriptCallback that fits one of that method's parameters, a new instance gets the
 * request's callback name and the view, and makeupParams splices it into the arguments. The
 * listeners and the view are shared through the singleton returned by get.
 */
package com.valrovan.h5frame.reactive;

import android.util.Log;
import android.util.Pair;

import com.valrovan.h5frame.dto.CallNativeRequest;
import com.valrovan.h5frame.logic.CallJsHandler;
import com.valrovan.h5frame.reactive.annotation.ValroVanJavascriptCallback;
import com.valrovan.h5frame.reactive.annotation.ValroVanJavascriptInterface;
import com.valrovan.h5frame.view.X5WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: RxUtil
 * @Description: js调用原生的方法调度器。
 */
public class RxUtil {

    /**
     * Every listener is tried on each post, in registration order. A listener added twice is
     * invoked twice, and unregister removes only one occurrence.
     */
    private List<Object> listenerList = new ArrayList<Object>();
    /**
     * One view is shared by all listeners, and each register call replaces it, so callbacks go to
     * the view registered most recently.
     */
    private X5WebView mWebView;

    private RxUtil() {}

    private static RxUtil sRxUtil;

    /**
     * Creates the one instance lazily; synchronized so that concurrent first calls cannot build
     * two.
     */
    public static synchronized RxUtil get() {
        if (sRxUtil == null) {
            sRxUtil = new RxUtil();
        }
        return sRxUtil;
    }

    /**
     * 注册js调用原生客户端方法的监听对象
     * @param webView 客户端装载h5页面的View对象，方便在original方法根据返回参数时调用js的方法
     * @param eventListener js调用实现获取原生数据的方法调用
     */
    public void register(X5WebView webView, Object eventListener) {
        mWebView = webView;
        listenerList.add(eventListener);
    }

    /**
     * 取消注册js调用原生客户端方法的监听对象
     */
    public void unregister(Object eventListener) {
        listenerList.remove(eventListener);
    }

    /**
     * @Title: post
     * @Description: 调用js时候客户端反射的方法
     */
    public void post(CallNativeRequest request) {
        // The loop does not stop after a match, so every listener with a matching method is
        // invoked. An exception from one invocation is printed, and the loop goes on to the next
        // listener.
        for (Object eventListener : listenerList) {
            // 从请求分析js请求的客户端方法
            Method method = getMatchValroVanJsInterfaces(eventListener, request);
            if (method == null) {
                continue;
            }
            try {
                /*
                 * 处理参数
                 */
                String[] params = request.getParams();
                // 如果参数中有callback方法，则处理它,并获得参数中的位置
                Pair<Integer, Object> callbackPair = getCallbackParam(eventListener, method);
                // 如果存在callback类，则设置它的回调方法和获取返回webView的回调方法
                if (callbackPair != null && callbackPair.second != null) {
                    ((CallJsHandler) callbackPair.second).setCallbackFuncName(request.getCallbackFunc());
                    ((CallJsHandler) callbackPair.second).setupWebview(mWebView);
                }

                // With no callback, the request's String array is passed as it is. With a
                // callback, the handler takes its parameter position, e.g. params ["a","b"] and
                // position 1 give ["a", handler, "b"].
                Object[] args = makeupParams(callbackPair, params);

                // Null or empty args only occur without params and without a callback; the method
                // is then called with no arguments, so it must declare none.
                if (args == null || args.length == 0) {
                    // 调用客户端的方法,无参数的回调，如需要参数会在回调里处理。

                    method.invoke(eventListener);
                }
                else {
                    // 调用客户端的方法,参数中有callback参数，调用方法中直接调用webview
                    method.invoke(eventListener, args);
                }

            } catch (IllegalAccessException e) {
                // setAccessible is never called, so annotated methods have to be accessible from
                // this class to be invoked.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                // Raised when the assembled arguments do not fit the method's parameter count or
                // types.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Wraps an exception thrown inside the listener method itself.
                e.printStackTrace();
            }
        }
    }

    /* 获得反射的方法 */
    private Method getMatchValroVanJsInterfaces(Object eventListener, CallNativeRequest request) {
        // 获得已经注册的方法数组
        Method[] methods = eventListener.getClass().getDeclaredMethods();

        // 判断是否有
        if (methods != null) {

            // 遍历方法数组
            for (Method method : methods) {

                // 判断方法是否有注解
                if (method.isAnnotationPresent(ValroVanJavascriptInterface.class)) {

                    // 方法存在注解，判断是否匹配
                    if (isMethodMatch(method, request)) {

                        // 找到匹配的方法
                        return method;
                    }
                }
            }
        }

        // Only methods declared directly on the listener's class are searched, not inherited ones.
        // Among same-named annotated overloads, the first one getDeclaredMethods returns wins, and
        // that order is unspecified.
        return null;
    }

    /* 判断反射的方法是否匹配客户端实现的方法 */
    private boolean isMethodMatch(Method method, CallNativeRequest request) {

        if (method == null || request == null) {
            return false;
        }

        String funcName = request.getFuncName();
        String methodName = method.getName();

        // 请求的方法名不能为空
        if (method == null || isEmpty(funcName)) {
            // A blank function name, including one of only whitespace, matches nothing.
            return false;
        }

        // 判断方法名是否一致
        if (methodName == null || !methodName.equals(funcName)) {
            // Matching is by exact, case-sensitive name only; parameter count and types are not
            // compared.
            return false;
        }

        return true;
    }

    /* 获得方法参数中的callback参数 */
    private Pair<Integer, Object> getCallbackParam(Object eventListener, Method method) {
        // 获得已经注册类申明的类
        Class<?>[] classes = eventListener.getClass().getDeclaredClasses();

        // 获得客户端实现方法的参数数组
        Class<?>[] paramTypes = method.getParameterTypes();

        // 判断是否有
        if (classes == null) {
            return null;
        }

        // 判断是否有
        if (paramTypes == null) {

            return null;
        }

        // 循环反射的申明类数组
        for (Class<?> cls : classes) {
            // 判断该类是否定义了注解
            if (cls.isAnnotationPresent(ValroVanJavascriptCallback.class)) {
                // 比较回调函数在参数的位置
                for (int i = 0; i < paramTypes.length; i++) {
                    // 判断回调的类和方法中参数类匹配
                    if (paramTypes[i].isAssignableFrom(cls)) {
                        // The class is built through its no-argument constructor, so it has to be
                        // a static nested class. It must also extend CallJsHandler, because post
                        // casts it to that type. Only the first annotated class with a fitting
                        // parameter is used, at the first position that accepts it.
                        try {

                            // 生成callback对象，
                            // i 是类在方法的位置，
                            // 返回第一个为位置，第二个为实例化类的对象
                            return new Pair<Integer, Object>(i, cls.newInstance());
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                            return null;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
            }
        }

        // 默认没有带callback参数,失败返回null
        return null;
    }

    /*
     * 参数添加过程 如果没有callback类，直接组装参数，
     * 如果有callback类，把参数中的位置插入类得实现类，然后把位置后的参数都往后偏移一位
     */
    public Object[] makeupParams(Pair<Integer, Object> callbackPair, Object[] params) {
        // Without a callback the array is returned untouched, which may be null.
        if (callbackPair != null) {
            if (params == null || params.length == 0) {
                // A callback with no params yields a one-element array, whatever its parameter
                // position.
                params = new Object[] {
                    callbackPair.second
                };
            }
            else {
                ArrayList<Object> p = new ArrayList<Object>();
                Object other = null;
                for (int i = 0; i < params.length; i++) {
                    Log.i("h5frame", String.valueOf(params[i]));
                    // Null entries become empty strings.
                    other = params[i] == null ? "" : params[i];

                    // 此处特殊处理，js对于long类型的值特殊处理，所以在此处特殊处理。
                    if (Long.class.equals(other.getClass())) {
                        other = Long.parseLong((String) params[i]);
                    }
                    p.add(other);
                }
                // 把回调实现类对象插到位置
                p.add(callbackPair.first, callbackPair.second);
                // The handler is inserted at its index and later values shift right: ["x", null]
                // with index 0 becomes [handler, "x", ""].
                params = p.toArray();
            }
        }
        return params;
    }

    /**
     * Null, empty and whitespace-only strings are all treated as empty.
     */
    private boolean isEmpty(String str) {
        if (str == null || str.trim().equals("")) {
            return true;
        }
        return false;
    }

}

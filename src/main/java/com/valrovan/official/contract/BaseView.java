/*
 * Shared view callbacks for progress, closing the screen and errors.
 */
package com.valrovan.official.contract;

/**
 * 所有的View基类
 */
public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    void quit();

    void showError(String msg);

}

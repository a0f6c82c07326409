package com.valrovan.official.contract;

/**
 * 所有的presenter基类
 */
public interface BasePresenter {

}

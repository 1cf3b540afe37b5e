package com.fenronia.csjt.module;

/**
 * 所有 Contract.Presenter 的基础接口
 */
public interface BasePresenter {

    void subscribe();

    void unsubscribe();
}

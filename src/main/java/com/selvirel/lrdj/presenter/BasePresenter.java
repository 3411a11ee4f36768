package com.selvirel.lrdj.presenter;

/**
 * Base of the presenters.
 */
public class BasePresenter {
}

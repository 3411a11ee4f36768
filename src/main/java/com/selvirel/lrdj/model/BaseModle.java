package com.selvirel.lrdj.model;

/**
 * Base of the models.
 */
public class BaseModle {
}

/*
 * Marker type with no methods; it only bounds BaseActivity's presenter parameter.
 */
package com.prilania.commonlibrary.base;

public interface BasePresenter {
}

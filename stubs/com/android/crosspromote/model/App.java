/*
 * Stand-in for the cross-promotion SDK's App model, which no registry serves. The ad service
 * behind it is not rebuilt: this class only lets CrossPromoListener and CrossPromoCallback
 * compile, and carries no members because none are called.
 */
package com.android.crosspromote.model;

public class App {
}

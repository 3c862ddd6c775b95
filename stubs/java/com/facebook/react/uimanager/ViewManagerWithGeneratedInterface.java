/*
 * Stand-in for React Native's com.facebook.react.uimanager.ViewManagerWithGeneratedInterface (react-android
 * 0.79+; the served 0.76.5 lacks it): the marker the codegen view-manager interfaces extend.
 */
package com.facebook.react.uimanager;

public interface ViewManagerWithGeneratedInterface {
}

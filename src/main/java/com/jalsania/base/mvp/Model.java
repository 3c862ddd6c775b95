package com.jalsania.base.mvp;

/**
 * Interface representing a Model in a model view presenter (MVP) pattern.
 */
public interface Model {
}

package com.selbevik.base;

/**
 * 描    述：统一添加泛型
 */

public interface TypedBaseMarker<T> extends BaseMarker
{
}

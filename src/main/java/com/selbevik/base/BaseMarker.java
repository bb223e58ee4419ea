package com.selbevik.base;

/**
 * 描    述：统一添加接口
 */

public interface BaseMarker
{
}

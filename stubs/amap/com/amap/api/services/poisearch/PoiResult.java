/** Stand-in for AMap search (com.amap.api.services): the result of a place search, here always without places. */
package com.amap.api.services.poisearch;

public class PoiResult {
}

/** Stand-in for AMap search (com.amap.api.services): one place found by a search (the stand-in search finds none). */
package com.amap.api.services.core;

public class PoiItem {
}

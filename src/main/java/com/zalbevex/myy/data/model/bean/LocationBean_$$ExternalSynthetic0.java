/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zalbevex.myy.data.model.bean;

public class LocationBean_$$ExternalSynthetic0 {}

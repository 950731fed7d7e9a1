/*
 * Empty public class with no fields, constructors or methods declared.
 */
package com.syvavel.phone;

public class DataBindingInfo {
}

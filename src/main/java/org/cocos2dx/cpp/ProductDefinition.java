/*
 * Pairs a public id field with a productId.
 */
package org.cocos2dx.cpp;

public class ProductDefinition {
    public String id;
    public String productId;
}

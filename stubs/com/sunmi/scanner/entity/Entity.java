// Stand-in for the Sunmi scanner service's Entity: the answer to a query, holding its bean.
package com.sunmi.scanner.entity;

public class Entity {
    private final Object bean;

    public Entity(Object bean) {
        this.bean = bean;
    }

    public Object getBean() {
        return bean;
    }
}

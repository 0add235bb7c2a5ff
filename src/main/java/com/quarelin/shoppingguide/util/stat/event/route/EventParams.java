/*
 * Mutable holder for one tracking event's type, name, page, route, element type and custom
 * properties; it is filled through setters, and every field starts as null.
 */
package com.quarelin.shoppingguide.util.stat.event.route;

import java.util.Properties;

/**
 * 一次埋点事件的参数：类型、名称、页面、路由、元素类型与自定义属性
 */
public class EventParams {

    private String eventType;
    private String eventName;
    private String pageName;
    private String eventRoute;
    private String elementType;
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        // Stores the caller's Properties object itself, so later changes made by the caller show
        // through getProperties.
        this.properties = properties;
    }
}

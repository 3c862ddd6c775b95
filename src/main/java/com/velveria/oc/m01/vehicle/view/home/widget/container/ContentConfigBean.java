/*
 * Holds one content entry for VehicleContainerWidget, a path and a type, parsed from the widget's
 * config file and dispatched by type when the widget loads its children.
 */
package com.velveria.oc.m01.vehicle.view.home.widget.container;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ContentConfigBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * contentView ARouter路径或者全类名
         */
        private String path;
        /**
         * 类型: "view" 或 "fragment"，为空时按 "view" 处理
         */
        private String type;

        public String getPath() {
            return this.path;
        }

        public String getType() {
            return this.type;
        }; 

        public void setPath(String path) {
            this.path = path;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // PatchProxy is consulted first, and its result is returned when it reports
            // isSupported; otherwise the string shows both fields, e.g.
            // ContentConfigBean{path='/a/b', type='fragment'}.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164022082, new Class[0], String.class);
            return proxy.isSupported ? (String) proxy.result : "ContentConfigBean{path='" + this.path + "', type='" + this.type + "'}";
        }
    }

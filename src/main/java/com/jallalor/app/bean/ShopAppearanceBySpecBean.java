/*
 * Lists the exterior and interior colours of one spec. Each entry carries only a colour name. The
 * two nested types have the same shape but are distinct, so an exterior entry can't be added to
 * the interior list.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ShopAppearanceBySpecBean {
    private List<OutColorBean> outColor;
    private List<InnerColorBean> innerColor;

    public List<OutColorBean> getOutColor() {
        return outColor;
    }

    public List<InnerColorBean> getInnerColor() {
        return innerColor;
    }

    public static class OutColorBean {
        private String colorName;

        public String getColorName() {
            return colorName;
        }
    }

    public static class InnerColorBean {
        private String colorName;

        public String getColorName() {
            return colorName;
        }
    }
}

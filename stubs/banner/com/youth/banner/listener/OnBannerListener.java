// Stand-in for Banner 1.4.x (com.youth.banner.listener.OnBannerListener): told the position of a tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

package com.gun0912.tedpicker;

/**
 * Stand-in for TedPicker's picker settings (com.gun0912:tedpicker is not served), with the setter
 * names that the callers use. Resource ids: c toolbar title, d title while images are chosen,
 * e text when there is no image, l message when the limit is reached, m message when fewer than
 * the minimum are chosen; f the most images, g the fewest; a and b the grid's horizontal and
 * vertical spacing (dimens). The tray options (h close drawable, i/j/k its size and margin, and
 * the flags a/b/c) are accepted: this picker marks the chosen images in the grid instead.
 */
public class Config {

    int toolbarTitleRes;
    int selectedTitleRes;
    int noImageRes;
    int maxCountMessageRes;
    int minCountMessageRes;
    int maxCount = Integer.MAX_VALUE;
    int minCount;
    int horizontalSpacingRes;
    int verticalSpacingRes;

    public void c(int toolbarTitleRes) {
        this.toolbarTitleRes = toolbarTitleRes;
    }

    public void d(int selectedTitleRes) {
        this.selectedTitleRes = selectedTitleRes;
    }

    public void e(int noImageRes) {
        this.noImageRes = noImageRes;
    }

    public void f(int maxCount) {
        this.maxCount = maxCount;
    }

    public void g(int minCount) {
        this.minCount = minCount;
    }

    public void l(int maxCountMessageRes) {
        this.maxCountMessageRes = maxCountMessageRes;
    }

    public void m(int minCountMessageRes) {
        this.minCountMessageRes = minCountMessageRes;
    }

    public void a(int horizontalSpacingRes) {
        this.horizontalSpacingRes = horizontalSpacingRes;
    }

    public void b(int verticalSpacingRes) {
        this.verticalSpacingRes = verticalSpacingRes;
    }

    public void h(int closeDrawableRes) {
    }

    public void i(int closeHeightRes) {
    }

    public void j(int closeWidthRes) {
    }

    public void k(int closeMarginRes) {
    }

    public void a(boolean flag) {
    }

    public void b(boolean flag) {
    }

    public void c(boolean flag) {
    }
}

/*
 * Measures and positions the views of a native ad card in one of three arrangements chosen by its
 * size. A view narrower than tall gets portrait. In landscape, isWideLayout decides between a
 * split with the media on the left and a text column beside it, or full-bleed media with text
 * along the bottom. onMeasure fits the media to its aspect ratio, sizes the fixed controls and
 * sets the text, label, content and extra views visible or gone. onLayout then places everything
 * from those measurements and passes a flag to the seen listener. setBanner hides the badge and
 * the overlay after the base class binds the ad.
 */
package ads.parse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class NativeAdLayout extends AdLayoutBase {

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View adChoices = this.adChoicesView;
        View content = this.contentView;
        View extra = this.extraView;
        View media = this.mediaView;
        FixedHeightImageView image = this.mainImage;
        SeenListener listener = this.seenListener;
        View text = this.textContainer;
        View placeholder = this.placeholder;
        int gap = gapSize;
        int padding = edgePadding;
        View button = this.primaryButton;
        if (width < height) {
            // The button box is larger than the placeholder by gap on each side, so insetting it
            // by padding minus gap lines its inner area up with the placeholder's position.
            if (button.getVisibility() == 0) {
                int inset = padding - gap;
                ViewUtils.layoutTopRight(button, top + inset, width - inset);
            } else {
                ViewUtils.layoutTopRight(placeholder, top + padding, width - padding);
            }
            ViewUtils.layoutTopLeft(text, top, left);
            View footer = this.footer;
            int footerBottom = bottom - bottomInset;
            // The footer must be laid out before its top is read below; it sits bottomInset above
            // the bottom edge at its measured height.
            ViewUtils.layout(footer, 0, footerBottom - footer.getMeasuredHeight(), right, footerBottom);
            ViewUtils.layout(media, left, top, right, bottom);
            View title = this.titleView;
            int titleHeight = title.getMeasuredHeight();
            int textHeight = padding / 2 + titleHeight;
            View subtitle = this.subtitleView;
            if (subtitle.getVisibility() == 0) {
                textHeight = subtitle.getMeasuredHeight() + padding + textHeight;
            }
            int innerWidth = width - padding * 2;
            int subtitleLeft = (innerWidth - subtitle.getMeasuredWidth()) / 2 + padding;
            int titleLeft = (innerWidth - title.getMeasuredWidth()) / 2 + padding;
            int mediaBottom = media.getBottom();
            // The texts need textHeight: the title plus half a padding, plus the subtitle and a
            // padding when it is visible. Example: media bottom 607, footer top 1700 and
            // textHeight 200 give a subtitle top of (1093 - 200) / 2 + 607 = 1053.
            if (textHeight < footer.getTop() - mediaBottom) {
                // texts are centered in the free space between the media and the footer
                int[] tops = new int[2];
                ViewUtils.layoutTopLeft(subtitle, tops[0] = (footer.getTop() - mediaBottom - textHeight) / 2 + mediaBottom, subtitleLeft);
                tops[1] = subtitle.getBottom() + verticalSpace;
                // The title starts at the later of the centered top and the subtitle's bottom plus
                // verticalSpace.
                ViewUtils.layoutTopLeft(title, ViewUtils.max(tops), titleLeft);
            } else {
                ViewUtils.layoutBottomLeft(title, footer.getTop() - padding, titleLeft);
                // Without room, the title is pinned one padding above the footer and the subtitle
                // collapses to an empty rectangle, whose top of 0 makes the next line fall back to
                // the title.
                subtitle.layout(0, 0, 0, 0);
            }
            // The content view starts one padding above the first placed text, or above the footer
            // when neither text has a positive top.
            int contentTop = (subtitle.getTop() > 0 ? subtitle.getTop() : title.getTop() > 0 ? title.getTop() : footer.getTop()) - padding;
            ViewUtils.layoutTopLeft(extra, text.getTop(), text.getLeft());
            ViewUtils.layoutTopLeft(content, contentTop, left);
            // Passes true when more than a tenth of the media's measured height lies below the
            // content's top: with media height 607 and bottom 607, a content top of 500 leaves
            // 107, which is more than 60.7, so the result is true.
            listener.onSeenChanged(media.getBottom() - content.getTop() > media.getMeasuredHeight() * 0.1);
            int cornerBottom = bottom - padding;
            ViewUtils.layoutBottomRight(image, cornerBottom, right - padding);
            ViewUtils.layoutBottomLeft(adChoices, cornerBottom, padding);
        } else {
            int visibility = button.getVisibility();
            int margin = sideMargin;
            if (visibility == 0) {
                int inset = margin - gap;
                ViewUtils.layoutTopRight(button, top + inset, width - inset);
            } else {
                ViewUtils.layoutTopRight(placeholder, top + margin, width - margin);
            }
            // In the wide form, the media keeps its measured width at the left, and AdChoices and
            // the side label stack in a column to its right, separated by gap.
            boolean wide = this.isWideLayout(width);
            View badge = adChoicesBadge;
            if (wide) {
                ViewUtils.layout(media, left, top, media.getMeasuredWidth() + left, bottom);
                int columnLeft = media.getRight() + margin;
                int[] heights = new int[2];
                heights[0] = adChoices.getMeasuredHeight();
                View label = this.sideLabel;
                heights[1] = label.getMeasuredHeight();
                ViewUtils.layoutVertically(margin, columnLeft, ViewUtils.max(heights) + gap, gap, adChoices, label);
                ViewUtils.layout(badge, left, top, left + (badge != null ? badge.getMeasuredWidth() : 0), bottom);
                text.layout(media.getRight(), top, right, bottom);
                extra.layout(0, 0, 0, 0);
                // The listener gets false here and true in the other landscape form, with no
                // position comparison as in portrait.
                listener.onSeenChanged(false);
                int imageRight;
                // The image's right edge stays left of whichever top-right control is visible, or
                // margin from the right edge when neither is.
                if (button.getVisibility() == 0) {
                    imageRight = button.getLeft() - padding + gap;
                } else if (placeholder.getVisibility() == 0) {
                    imageRight = placeholder.getLeft() - padding;
                } else {
                    imageRight = right - margin;
                }
                ViewUtils.layoutTopRight(image, margin, imageRight);
                ViewUtils.layoutTopRight(image, margin, imageRight);
            } else {
                ViewUtils.layoutTopLeft(adChoices, margin, margin);
                ViewUtils.layoutBottomLeft(text, height, left);
                ViewUtils.layout(media, left, top, right, bottom);
                ViewUtils.layout(badge, left, top, right, bottom);
                overlayView.layout(media.getLeft(), media.getTop(), media.getRight(), media.getBottom());
                extra.layout(0, 0, 0, 0);
                ViewUtils.layoutTopLeft(content, text.getTop(), text.getLeft());
                listener.onSeenChanged(true);
                ViewUtils.layoutBottomRight(image, text.getTop() - padding, right - margin);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int sourceWidth = mediaWidth;
        int sourceHeight;
        int mediaMeasureHeight;
        int mediaMeasureWidth;
        // Without a positive media size, the media may take the whole area.
        if (sourceWidth > 0 && (sourceHeight = mediaHeight) > 0) {
            // fit the media into the available space keeping its aspect ratio
            float sourceWidthF = sourceWidth;
            float sourceHeightF = sourceHeight;
            float ratio = sourceWidthF / sourceHeightF;
            float widthF = width;
            float widthScale = widthF / sourceWidthF;
            float heightF = height;
            // The smaller scale limits the fit. In a 1080 by 1920 area, a 1280 by 720 source
            // scales by 0.84 across and 2.67 down, so it measures 1080 by 607. In a 1920 by 1080
            // area, a 720 by 1280 source gets height 1080 and width 607.
            if (Math.min(widthScale, heightF / sourceHeightF) == widthScale && ratio > 0f) {
                mediaMeasureHeight = (int) (widthF / ratio);
                mediaMeasureWidth = width;
            } else {
                mediaMeasureWidth = (int) (heightF * ratio);
                mediaMeasureHeight = height;
            }
        } else {
            mediaMeasureWidth = width;
            mediaMeasureHeight = height;
        }

        View media = this.mediaView;
        // 0x80000000 is MeasureSpec.AT_MOST and 0x40000000 is EXACTLY, so the media, AdChoices and
        // texts may shrink, while the button, placeholder and image are fixed squares.
        ViewUtils.measure(media, mediaMeasureWidth, mediaMeasureHeight, 0x80000000);
        View adChoices = this.adChoicesView;
        int icon = iconSize;
        ViewUtils.measure(adChoices, icon, icon, 0x80000000);
        int gaps = gapSize * 2;
        int buttonSide = buttonSize;
        // The button box adds gap on both sides of buttonSize, and the image is measured to the
        // same box.
        int boxSize = gaps + buttonSide;
        ViewUtils.measure(this.primaryButton, boxSize, boxSize, 0x40000000);
        View placeholder = this.placeholder;
        ViewUtils.measure(placeholder, buttonSide, buttonSide, 0x40000000);
        View image = this.mainImage;
        ViewUtils.measure(image, boxSize, boxSize, 0x40000000);
        TextView subtitle = this.subtitleView;
        TextView title = this.titleView;
        View label = this.sideLabel;
        View content = this.contentView;
        View extra = this.extraView;
        View text = this.textContainer;
        if (width < height) {
            text.setVisibility(0);
            extra.setVisibility(0);
            content.setVisibility(0);
            label.setVisibility(8);
            ViewUtils.measure(text, width - buttonSide, height, 0x80000000);
            ViewUtils.measure(extra, width, text.getMeasuredHeight(), 0x40000000);
            // Portrait hides the subtitle when the media takes more than 1/1.6 of the height; for
            // a height of 1920, that means media taller than 1200 px. Otherwise each text shows
            // only when it is non-empty.
            double mediaLimit = media.getMeasuredHeight() * 1.6;
            if (mediaLimit > height) {
                subtitle.setVisibility(8);
                if (!TextUtils.isEmpty(title.getText())) {
                    title.setVisibility(0);
                }
            } else {
                if (!TextUtils.isEmpty(subtitle.getText())) {
                    subtitle.setVisibility(0);
                } else {
                    subtitle.setVisibility(8);
                }

                if (TextUtils.isEmpty(title.getText())) {
                    title.setVisibility(8);
                } else {
                    title.setVisibility(0);
                }
            }

            int padding = edgePadding;
            int doublePadding = padding * 2;
            // The footer shares the bottom row with the image and the AdChoices icon, so their
            // widths and four paddings are subtracted; its height is exactly footerHeight.
            int footerWidth = width - padding * 4 - image.getMeasuredWidth() - adChoices.getMeasuredWidth();
            footer.measure(View.MeasureSpec.makeMeasureSpec(footerWidth, 0x80000000), View.MeasureSpec.makeMeasureSpec(footerHeight, 0x40000000));
            int textWidth = width - doublePadding;
            int textHeight = height - doublePadding;
            ViewUtils.measure(subtitle, textWidth, textHeight, 0x80000000);
            ViewUtils.measure(title, textWidth, textHeight, 0x80000000);
            ViewUtils.measure(content, width, height, 0x40000000);
            ViewUtils.measure(placeholder, buttonSide, buttonSide, 0x40000000);
        } else {
            subtitle.setVisibility(8);
            title.setVisibility(8);
            extra.setVisibility(8);
            text.setVisibility(0);
            // Landscape hides both texts and extra. The wide form shows the side label and
            // measures the text column in the width left beside the wider of badge and media.
            if (this.isWideLayout(width)) {
                label.setVisibility(0);
                ViewUtils.measure(label, width, height, 0x80000000);
                content.setVisibility(8);
                View badge = adChoicesBadge;
                int textWidth = width - ViewUtils.max(badge != null ? badge.getMeasuredWidth() : 0, media.getMeasuredWidth());
                ViewUtils.measure(text, textWidth, textWidth, 0x80000000);
            } else {
                label.setVisibility(8);
                content.setVisibility(0);
                ViewUtils.measure(text, width, height, 0x80000000);
            }

            // In both landscape forms, the content view is sized exactly to the text container.
            ViewUtils.measure(content, text.getMeasuredWidth(), text.getMeasuredHeight(), 0x40000000);
        }

        this.setMeasuredDimension(width, height);
    }

    /**
     * Runs the base binding first, then hides the badge, if there is one, and the overlay.
     */
    @Override
    public void setBanner(InterstitialAd2 banner) {
        super.setBanner(banner);
        View badge = adChoicesBadge;
        if (badge != null) {
            badge.setVisibility(8);
        }

        overlayView.setVisibility(8);
    }

    public NativeAdLayout(AdConfig config, AdEventListener eventListener, SeenListener seenListener, FrameLayout layout, ViewFactory viewFactory, Context context) {
        super(config, eventListener, seenListener, layout, viewFactory, context);
    }
}

package app.text.spans;

import textlayout.TextLink;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span bound to the one TextLink given at construction.
 */
public final class LinkClickSpan extends ClickableSpan {
  public final TextLink link;

  public LinkClickSpan(TextLink link) {
    this.link = link;
  }

  @Override
  public final void onClick(View widget) {
    this.link.getClass();
  }
}

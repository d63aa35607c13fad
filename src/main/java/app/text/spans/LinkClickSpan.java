/*
 * Wraps a Compose LinkAnnotation in an Android ClickableSpan and keeps the link in a public final
 * field for whoever handles the span.
 */
package app.text.spans;

import androidx.compose.ui.text.LinkAnnotation;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickSpan extends ClickableSpan {
  public final LinkAnnotation link;

  public LinkClickSpan(LinkAnnotation link) {
    this.link = link;
  }

  @Override
  public final void onClick(View widget) {
    this.link.getClass();
  }
}

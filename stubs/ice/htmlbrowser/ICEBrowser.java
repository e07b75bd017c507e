// Stand-in for ICEsoft's ICEBrowser: a scrolling JEditorPane that shows the page at a URL and follows its links.
package ice.htmlbrowser;

import java.io.IOException;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

public class ICEBrowser extends JScrollPane {
  private final JEditorPane pane = new JEditorPane();

  public ICEBrowser() {
    pane.setEditable(false);
    pane.addHyperlinkListener(e -> {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) load(e.getURL().toString());
    });
    setViewportView(pane);
  }

  public void setCurrentLocation(String url) {
    load(url);
  }

  private void load(String url) {
    try {
      pane.setPage(url);
    } catch (IOException e) {
      pane.setText(e.toString());
    }
  }
}

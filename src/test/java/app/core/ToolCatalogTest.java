/*
 * Checks ConfigurableTool's extras against ExtrasRegistry and its interests text against
 * resources, using an empty anonymous subclass as the tool.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToolCatalogTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final ToolCatalog.ConfigurableTool tool = new ToolCatalog.ConfigurableTool(context) {
  };

  @After
  public void unregister() {
    // The provider is static, so resetting it keeps one test's provider out of the next.
    ExtrasRegistry.provider = null;
  }

  @Test
  public void extrasComeFromTheRegisteredProviderOrAreEmpty() {
    // With no provider registered, extras are an empty map, not null.
    assertTrue(tool.extras().isEmpty());

    final Map<String, String> extras = Collections.singletonMap("source", "catalog");
    ExtrasRegistry.provider = new ExtrasRegistry.ExtrasProvider() {
      @Override
      public Map<String, String> getExtras(ToolCatalog.ConfigurableTool asked) {
        // The provider is asked with the tool itself, and extras returns a map equal to the
        // provider's.
        assertSame(tool, asked);
        return extras;
      }
    };
    assertEquals(extras, tool.extras());
  }

  @Test
  public void interestsTextReadsTheResource() {
    // The expected text comes from the app's string resources.
    assertEquals("photography, art, stickers", tool.interestsText());
  }
}

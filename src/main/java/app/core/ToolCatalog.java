/*
 * Groups abstract tool classes under AbstractTool and ToolItem; each tool implements toItem by
 * returning the result of one abstract factory method, whose declared type narrows what a concrete
 * tool must produce. Some tools also hold a configuration or adapter that is set after
 * construction.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class ToolCatalog {

  public static abstract class SpecTool extends AbstractTool {
    public SpecTool(Context context) {
      super(context);
    }
    public abstract ToolSpec provide();
    @Override public ToolEntry toItem() {
        return provide();
    }
  }

  public static abstract class ViewTool extends BaseTool {
    public ViewTool(Context context) {
      super(context);
    }

    /**
     * Both provide and toItem call this, so each call to either runs createView again.
     */
    public abstract ViewBasedTool createView();

    @Override public ToolItem provide() {
      return createView();
    }

    @Override
    public ToolEntry toItem() {
        return createView();
    }
  }

  public static abstract class BaseTool extends AbstractTool {

    public BaseTool(Context context) {
      super(context);
    }

    public abstract ToolItem provide();

    @Override public ToolEntry toItem() {
        return provide();
    }
  }

  /**
   * Adds only a protected constructor over ToolSource.
   */
  public static abstract class AbstractTool extends ToolSource {
    protected AbstractTool(Context context) {
      super(context);
    }
  }

    public static abstract class ProviderTool extends AbstractTool {
        protected ProviderTool(Context context) {
            super(context);
        }

        public abstract ProviderEntry provide();

        @Override
        public ToolEntry toItem() {
            return provide();
        }
    }

    public static abstract class ConfiguredTool extends ToolItem {
        /**
         * Set once at construction, unlike the tools that take their config through a setter.
         */
        protected ToolConfig config;
        public ConfiguredTool(Context context, ToolConfig config) {
            super(context);
            this.config = config;
        }
    }

    public static abstract class ToolSpec extends SpecEntry {
    public ToolSpec(Context context) {
            super(context);
        }
    }

    public static abstract class AdapterTool extends AbstractTool {
        /**
         * Null until setAdapter is called.
         */
        protected RecyclerView.Adapter adapter;

    public AdapterTool(Context context) {
      super(context);
    }

        public void setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public abstract ListEntry provide();

        @Override
        public ToolEntry toItem() {
            return provide();
        }
    }

    public static abstract class ConfigTool extends AbstractTool {
        public ConfigTool(Context context) {
            super(context);
        }

        public void setConfig(ToolConfig config) {
            // Writes toolConfig, a field inherited rather than declared in this class.
            toolConfig = config;
        }

        public abstract ConfiguredTool provide();

        @Override
        public ToolEntry toItem() {
            return provide();
        }
    }

  public static abstract class ViewBasedTool extends ToolItem {
    protected ViewBasedTool(Context context) {
      super(context);
    }
  }

  public static abstract class ToolItem extends ContextEntry {
    public ToolItem(Context context) {
      super(context);
    }
  }

    public static abstract class ListTool extends AbstractTool {
        /**
         * Null until setConfig is called.
         */
        protected ListConfig config;

        public ListTool(Context context) {
            super(context);
        }

        public void setConfig(ListConfig config) {
            this.config = config;
        }

        public abstract ListEntry provide();

        @Override
        public ToolEntry toItem() {
            return provide();
        }
    }

  public int getSpanCount() {
    // Returns 0 unless a subclass overrides it.
    return 0;
  }

    /**
     * Implements ToolEntry directly instead of through a provide method, so it can be returned as
     * an entry itself.
     */
    public static abstract class ConfigurableTool extends ContextItem implements ToolEntry {

        public ConfigurableTool(Context context) {
            super(context);
        }

        protected String interestsText() {
            // context is inherited, not declared here.
            return context.getString(R.string.interests);
        }

        public Map<String, String> extras() {
            // Delegates to ExtrasRegistry.provider when it is set; otherwise returns a new empty
            // map on each call.
            return ExtrasRegistry.provider != null ? ExtrasRegistry.provider.getExtras(this) : new HashMap<String, String>();
        }
    }
}

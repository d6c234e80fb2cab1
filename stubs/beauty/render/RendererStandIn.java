// A stand-in for the beauty renderer: it draws nothing and keeps the settings it was given.
package beauty.render;

import java.util.HashMap;
import java.util.Map;

import beauty.OnFUControlListener;

/**
 * Keeps each level by its name ("as", "b_", ...), the filter and whether the effect is on.
 */
public class RendererStandIn implements OnFUControlListener {

    private final Map<String, Float> levels = new HashMap<>();
    private String filterName;
    private float filterLevel;
    private boolean effectEnabled = true;

    public Map<String, Float> getLevels() {
        return levels;
    }

    /** The level last given under this name, or null when none was given. */
    public Float getLevel(String name) {
        return levels.get(name);
    }

    public String getFilterName() {
        return filterName;
    }

    public float getFilterLevel() {
        return filterLevel;
    }

    public boolean isEffectEnabled() {
        return effectEnabled;
    }

    @Override
    public void setAsLevel(float level) {
        levels.put("as", level);
    }

    @Override
    public void setAtLevel(float level) {
        levels.put("at", level);
    }

    @Override
    public void setAuLevel(float level) {
        levels.put("au", level);
    }

    @Override
    public void setAvLevel(float level) {
        levels.put("av", level);
    }

    @Override
    public void setAwLevel(float level) {
        levels.put("aw", level);
    }

    @Override
    public void setAxLevel(float level) {
        levels.put("ax", level);
    }

    @Override
    public void setAyLevel(float level) {
        levels.put("ay", level);
    }

    @Override
    public void setAzLevel(float level) {
        levels.put("az", level);
    }

    @Override
    public void setB0Level(float level) {
        levels.put("b0", level);
    }

    @Override
    public void setB1Level(float level) {
        levels.put("b1", level);
    }

    @Override
    public void setB2Level(float level) {
        levels.put("b2", level);
    }

    @Override
    public void setB4Level(float level) {
        levels.put("b4", level);
    }

    @Override
    public void setB5Level(float level) {
        levels.put("b5", level);
    }

    @Override
    public void setB6Level(float level) {
        levels.put("b6", level);
    }

    @Override
    public void setB7Level(float level) {
        levels.put("b7", level);
    }

    @Override
    public void setB8Level(float level) {
        levels.put("b8", level);
    }

    @Override
    public void setB9Level(float level) {
        levels.put("b9", level);
    }

    @Override
    public void setB_Level(float level) {
        levels.put("b_", level);
    }

    @Override
    public void setBaLevel(float level) {
        levels.put("ba", level);
    }

    @Override
    public void setBbLevel(float level) {
        levels.put("bb", level);
    }

    @Override
    public void setBcLevel(float level) {
        levels.put("bc", level);
    }

    @Override
    public void setBdLevel(float level) {
        levels.put("bd", level);
    }

    @Override
    public void setBfLevel(float level) {
        levels.put("bf", level);
    }

    @Override
    public void setFilterLevel(float level) {
        filterLevel = level;
    }

    @Override
    public void setFilterName(String name) {
        filterName = name;
    }

    @Override
    public void setEffectEnabled(boolean enabled) {
        effectEnabled = enabled;
    }
}

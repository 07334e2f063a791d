/*
 * Declares the mod's settings as one Forge config spec and exposes a typed handle for each entry.
 * The static block fills a single builder section by section: natural event chances, then the
 * blood moon, eclipse, creeper moon and peace moon groups with their screen filter colours, then
 * the moon ore abilities. The four helper methods apply the comment and range that are shared by
 * several entries. All the handles and SPEC are final statics assigned once, when the class is
 * first initialised.
 */
package com.solsalio.moonstone_moontime.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds only static handles; the private constructor at the end prevents instances.
 */
public final class MoontimeConfig {
    /**
     * The finished spec that holds every entry defined below; it is built last, after all sections
     * are closed.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue NATURAL_SELECTION_ENABLED;
    public static final ForgeConfigSpec.DoubleValue BLOOD_MOON_CHANCE;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue CREEPER_MOON_CHANCE;
    public static final ForgeConfigSpec.DoubleValue PEACE_MOON_CHANCE;

    public static final ForgeConfigSpec.DoubleValue BLOOD_SPAWN_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue BLOOD_DAMAGE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue BLOOD_FOLLOW_RANGE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue BLOOD_ZOMBIE_SPEED_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_MIN_BRIGHTNESS;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_SPIDER_FOLLOW_RANGE_MULTIPLIER;
    public static final ForgeConfigSpec.IntValue ECLIPSE_BLOCK_LIGHT_REDUCTION;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_SKELETON_ACCURACY_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue CREEPER_SPAWN_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue CREEPER_OTHER_MOB_SPAWN_CHANCE;
    public static final ForgeConfigSpec.DoubleValue MUTATION_EXPLOSION_RADIUS;
    public static final ForgeConfigSpec.BooleanValue MUTATION_BREAKS_BLOCKS;
    public static final ForgeConfigSpec.IntValue PEACE_WEAKNESS_LEVEL;
    public static final ForgeConfigSpec.IntValue PEACE_LUCK_LEVEL;

    public static final ForgeConfigSpec.DoubleValue BLOOD_FILTER_RED;
    public static final ForgeConfigSpec.DoubleValue BLOOD_FILTER_GREEN;
    public static final ForgeConfigSpec.DoubleValue BLOOD_FILTER_BLUE;
    public static final ForgeConfigSpec.DoubleValue BLOOD_FILTER_STRENGTH;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_FILTER_RED;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_FILTER_GREEN;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_FILTER_BLUE;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_FILTER_STRENGTH;
    public static final ForgeConfigSpec.DoubleValue CREEPER_FILTER_RED;
    public static final ForgeConfigSpec.DoubleValue CREEPER_FILTER_GREEN;
    public static final ForgeConfigSpec.DoubleValue CREEPER_FILTER_BLUE;
    public static final ForgeConfigSpec.DoubleValue CREEPER_FILTER_STRENGTH;
    public static final ForgeConfigSpec.DoubleValue PEACE_FILTER_RED;
    public static final ForgeConfigSpec.DoubleValue PEACE_FILTER_GREEN;
    public static final ForgeConfigSpec.DoubleValue PEACE_FILTER_BLUE;
    public static final ForgeConfigSpec.DoubleValue PEACE_FILTER_STRENGTH;
    public static final ForgeConfigSpec.IntValue SCORCHING_MAX_RADIUS;
    public static final ForgeConfigSpec.DoubleValue TIDAL_GRAVITY_RADIUS;
    public static final ForgeConfigSpec.DoubleValue TIDAL_GRAVITY_FORCE;
    public static final ForgeConfigSpec.DoubleValue TIDAL_DOWN_FALL_DAMAGE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue MIST_MITHRIL_RADIUS;
    public static final ForgeConfigSpec.DoubleValue ROARING_EXPLOSION_POWER;

    static {
        // The builder tracks the current section path and a pending comment; both are consumed by
        // the next push or define call, so the order of the calls below decides the file layout.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // A comment placed before push is attached to the section itself, not to the first entry
        // in it.
        b.comment("自然月相抽選。每個 Minecraft 夜晚只抽選一次，各月相機率依序累加且不會重疊。")
                .push("natural_selection");
        NATURAL_SELECTION_ENABLED = b.define("enabled", true);
        // The four chance entries share one comment through chance(), which re-attaches it before
        // each define, because a builder comment only applies to the next entry.
        BLOOD_MOON_CHANCE = chance(b, "bloodMoonChance", 0.01);
        ECLIPSE_CHANCE = chance(b, "eclipseChance", 0.01);
        CREEPER_MOON_CHANCE = chance(b, "creeperMoonChance", 0.01);
        PEACE_MOON_CHANCE = chance(b, "peaceMoonChance", 0.01);
        // Each push must be matched by a pop before the next section starts, or later keys would
        // nest under this one.
        b.pop();

        b.push("blood_moon");
        // The range lower bound is passed per call, so some positive() entries allow 0.0, for
        // example damageMultiplier with a range of 0.0 to 10.0.
        BLOOD_SPAWN_MULTIPLIER = positive(b, "spawnMultiplier", 2.0, 1.0, 10.0);
        BLOOD_DAMAGE_MULTIPLIER = positive(b, "damageMultiplier", 1.5, 0.0, 10.0);
        BLOOD_FOLLOW_RANGE_MULTIPLIER = positive(b, "followRangeMultiplier", 1.5, 0.1, 10.0);
        BLOOD_ZOMBIE_SPEED_MULTIPLIER = b.comment("血月期間殭屍類怪物的移動速度倍率。1.35 代表提升 35%。")
                .defineInRange("zombieSpeedMultiplier", 1.35, 0.1, 10.0);
        // The key filterRed repeats in every moon section; it stays distinct only because each
        // sits under a different pushed path, for example blood_moon.filterRed with a default of
        // 0.85.
        BLOOD_FILTER_RED = filter(b, "filterRed", 0.85);
        BLOOD_FILTER_GREEN = filter(b, "filterGreen", 0.08);
        BLOOD_FILTER_BLUE = filter(b, "filterBlue", 0.05);
        BLOOD_FILTER_STRENGTH = filterStrength(b, 0.72);
        b.pop();

        b.push("eclipse");
        ECLIPSE_MIN_BRIGHTNESS = positive(b, "minimumClientBrightness", 0.05, 0.0, 1.0);
        ECLIPSE_SPIDER_FOLLOW_RANGE_MULTIPLIER = b.comment("月蝕期間蜘蛛類怪物的索敵距離倍率。")
                .defineInRange("spiderFollowRangeMultiplier", 2.0, 0.1, 10.0);
        // The two strings become two lines of the entry's comment; the 0 to 15 range matches
        // Minecraft's block light levels.
        ECLIPSE_BLOCK_LIGHT_REDUCTION = b.comment(
                        "月蝕期間方塊光源降低的亮度層級。預設 3；亮度小於等於此值時變為 0。",
                        "這會影響實際方塊光照查詢，不會逐顆掃描或替換光源方塊。")
                .defineInRange("blockLightReduction", 3, 0, 15);
        // Both the upper bound and the default are below or equal to 1.0, so this setting can only
        // keep or lower the base value, for example a default of 0.5 in a range of 0.0 to 1.0.
        ECLIPSE_SKELETON_ACCURACY_MULTIPLIER = positive(b, "skeletonAccuracyMultiplier", 0.5, 0.0, 1.0);
        ECLIPSE_FILTER_RED = filter(b, "filterRed", 0.04);
        ECLIPSE_FILTER_GREEN = filter(b, "filterGreen", 0.04);
        ECLIPSE_FILTER_BLUE = filter(b, "filterBlue", 0.09);
        ECLIPSE_FILTER_STRENGTH = filterStrength(b, 0.82);
        b.pop();

        b.push("creeper_moon");
        CREEPER_SPAWN_MULTIPLIER = positive(b, "creeperSpawnMultiplier", 5.0, 1.0, 20.0);
        CREEPER_OTHER_MOB_SPAWN_CHANCE = b.comment(
                        "苦力怕月期間，非苦力怕生物通過天然生成檢查的機率。",
                        "0.25 代表保留原本約 25% 的生成機會；1.0 代表不降低。")
                .defineInRange("otherMobSpawnChance", 0.25, 0.0, 1.0);
        MUTATION_EXPLOSION_RADIUS = positive(b, "mutationExplosionRadius", 1.5, 0.0, 16.0);
        // A plain boolean with no range; false is the default written to a new file.
        MUTATION_BREAKS_BLOCKS = b.define("mutationBreaksBlocks", false);
        CREEPER_FILTER_RED = filter(b, "filterRed", 0.28);
        CREEPER_FILTER_GREEN = filter(b, "filterGreen", 0.92);
        CREEPER_FILTER_BLUE = filter(b, "filterBlue", 0.12);
        CREEPER_FILTER_STRENGTH = filterStrength(b, 0.68);
        b.pop();

        b.push("peace_moon");
        // Integer levels from 0 to 255, with no comment attached; the defaults 10 and 3 must stay
        // inside this range.
        PEACE_WEAKNESS_LEVEL = b.defineInRange("weaknessLevel", 10, 0, 255);
        PEACE_LUCK_LEVEL = b.defineInRange("luckLevel", 3, 0, 255);
        PEACE_FILTER_RED = filter(b, "filterRed", 1.0);
        PEACE_FILTER_GREEN = filter(b, "filterGreen", 0.58);
        PEACE_FILTER_BLUE = filter(b, "filterBlue", 0.10);
        PEACE_FILTER_STRENGTH = filterStrength(b, 0.62);
        b.pop();

        b.comment("四種事件礦石的能力。所有掃描只處理已載入區塊，並分散到多個 tick。")
                .push("moon_ore_abilities");
        // Unlike the other entries in this section, this range is integer-typed, from 2 to 16.
        SCORCHING_MAX_RADIUS = b.comment("灼熱脈搏呼吸擴張的最大半徑。")
                .defineInRange("scorchingPulseRadius", 8, 2, 16);
        TIDAL_GRAVITY_RADIUS = b.comment("潮汐金鑽改變重力的作用半徑。")
                .defineInRange("tidalGravityRadius", 16.0, 2.0, 64.0);
        TIDAL_GRAVITY_FORCE = b.comment("潮汐金鑽每次物理更新施加的重力強度。")
                .defineInRange("tidalGravityForce", 0.055, 0.005, 0.3);
        TIDAL_DOWN_FALL_DAMAGE_MULTIPLIER = b.comment("重力方向朝下時的摔落傷害倍率。")
                .defineInRange("tidalDownFallDamageMultiplier", 1.75, 1.0, 10.0);
        MIST_MITHRIL_RADIUS = b.comment("月蝕期間霧影秘銀施加霧幕效果的半徑。")
                .defineInRange("mistMithrilRadius", 8.0, 1.0, 32.0);
        ROARING_EXPLOSION_POWER = b.comment("轟鳴結晶的爆破威力。TNT 為 4.0；此爆炸會破壞方塊但不產生方塊掉落物。")
                .defineInRange("roaringExplosionPower", 6.0, 0.5, 32.0);
        b.pop();

        // Building after the last pop seals the layout; the handles only carry values once Forge
        // loads a config file against SPEC.
        SPEC = b.build();
    }

    /**
     * Every chance entry uses the range 0.0 to 1.0, so a default of 0.01 reads as one in a
     * hundred.
     */
    private static ForgeConfigSpec.DoubleValue chance(ForgeConfigSpec.Builder b, String key, double value) {
        return b.comment("每個符合條件夜晚的自然出現機率，0.01 代表 1%。")
                .defineInRange(key, value, 0.0, 1.0);
    }

    /**
     * Unlike the other helpers, this one attaches no comment; callers that want one call b.comment
     * themselves before define, as the zombie speed entry does.
     */
    private static ForgeConfigSpec.DoubleValue positive(ForgeConfigSpec.Builder b, String key, double value,
                                                        double min, double max) {
        return b.defineInRange(key, value, min, max);
    }

    /**
     * Gives each colour component the same 0.0 to 1.0 range and comment, so only the key and
     * default differ between sections.
     */
    private static ForgeConfigSpec.DoubleValue filter(ForgeConfigSpec.Builder b, String key, double value) {
        return b.comment("環境濾鏡色彩分量，範圍 0.0 到 1.0。")
                .defineInRange(key, value, 0.0, 1.0);
    }

    /**
     * The key is fixed, so this can be called only once per section; a second call in the same
     * section would define the same path twice.
     */
    private static ForgeConfigSpec.DoubleValue filterStrength(ForgeConfigSpec.Builder b, double value) {
        return b.comment("環境濾鏡強度，0.0 為關閉，1.0 為完全使用指定色彩。")
                .defineInRange("filterStrength", value, 0.0, 1.0);
    }

    private MoontimeConfig() {
    }
}

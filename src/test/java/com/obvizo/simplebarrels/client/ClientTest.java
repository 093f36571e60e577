/*
 * Renders barrels and mod items into this test itself, which acts as both submit collector and
 * vertex consumer. Each test compares the recorded render types, items, text and vertex U
 * coordinates with what it expects. Setup boots the Fabric start and installs a model set whose
 * east-facing oak barrel has one oak-planks quad and one other quad, and which maps oak barrel,
 * oak planks and the freshly registered fir planks to sprites. Sprites differ only in their U
 * range, so the recorded U values show which sprite each quad got.
 */
package com.obvizo.simplebarrels.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.obvizo.simplebarrels.SimpleBarrels;
import com.obvizo.simplebarrels.TestWorld;
import com.obvizo.simplebarrels.block.BarrelBlock;
import com.obvizo.simplebarrels.block.ModdedBarrelBlock;
import com.obvizo.simplebarrels.example.Start;
import com.obvizo.simplebarrels.item.CarriedBlock;
import com.obvizo.simplebarrels.registry.BarrelWood;
import com.obvizo.simplebarrels.registry.ModContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.special.ChestSpecialRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Records what renderers submit; the model set holds an oak barrel of one oak-planks and one other quad. */
class ClientTest implements SubmitNodeCollector, VertexConsumer {
    /**
     * Each sprite spans a quarter of U starting at its u0 (0, 0.25, 0.5), so U values alone tell
     * them apart.
     */
    static final TextureAtlasSprite OAK = sprite(0), TOP = sprite(0.25f), FIR = sprite(0.5f);

    /**
     * Render types, items and text strings, in submission order.
     */
    final List<Object> submitted = new ArrayList<>();
    /**
     * Every U coordinate passed to setUv, in order.
     */
    final List<Float> us = new ArrayList<>();

    static TextureAtlasSprite sprite(float u0) {
        return new TextureAtlasSprite(Identifier.withDefaultNamespace("s" + u0), u0, u0 + 0.25f, 0, 0.25f);
    }

    /**
     * All four corners sit at the origin; only U varies per vertex, giving u0, u1, u1, u0, the
     * order the tests expect for each quad.
     */
    static BakedQuad quad(TextureAtlasSprite s) {
        var corner = new Vector3f();
        return new BakedQuad(new Vector3f[] {corner, corner, corner, corner}, new long[] {UVPair.pack(s.getU0(), 0),
                UVPair.pack(s.getU1(), 0), UVPair.pack(s.getU1(), 0), UVPair.pack(s.getU0(), 0)}, Direction.NORTH, new BakedQuad.MaterialInfo(s, true));
    }

    @BeforeAll
    static void boot() throws Exception {
        Start.bootFabric();
        var oak = ModContent.BARRELS.get(BarrelWood.OAK);
        // Only the east-facing default state gets a model: a null side returns the two unculled
        // quads, any named side none.
        Minecraft.getInstance().getModelManager().setBlockStateModelSet(new BlockStateModelSet(
                Map.of(oak.defaultBlockState().setValue(BarrelBlock.FACING, Direction.EAST),
                        (random, parts) -> parts.add(side -> side == null ? List.of(quad(OAK), quad(TOP)) : List.of())),
                Map.of(oak, OAK, Blocks.OAK_PLANKS, OAK, TestWorld.registerFir(), FIR), sprite(0.75f)));
    }

    @SuppressWarnings("unchecked")
    <T> void submitItemModel(String id, ItemStack stack) {
        // Looks up the special renderer under the mod's id, decodes it from an empty tag and bakes
        // it with an empty context, then submits the argument it extracts from the stack.
        var renderer = (SpecialModelRenderer<T>) SpecialModelRenderers.ID_MAPPER.getValue(SimpleBarrels.id(id))
                .decode(new CompoundTag()).get().bake(new SpecialModelRenderer.BakingContext() {});
        renderer.submit(renderer.extractArgument(stack), new PoseStack(), this, 0, 0, false, 0);
    }

    @Test
    void barrelFaceShowsCountItemAndTier() {
        var world = new TestWorld();
        var be = world.place(ModdedBarrelBlock.stack(TestWorld.FIR));
        for (int kind = 0; kind < 3; kind++)
            world.use(new ItemStack(ModContent.UPGRADES_ITEMS.get(kind)), true);
        world.use(new ItemStack(Items.DIAMOND, 100), false);
        var renderer = (BarrelRenderer) BlockEntityRenderers.createEntityRenderers(
                new BlockEntityRendererProvider.Context(new Font(), new ItemModelResolver())).get(ModContent.BARREL_BE);
        var state = renderer.createRenderState();
        renderer.extractRenderState(be, state, 0, Vec3.atCenterOf(world.pos), null);
        renderer.submit(state, new PoseStack(), this, null);
        // Expected: the barrel face on the cutout block sheet, the diamond, a text background, the
        // count 100, then the tier text 1 from the three upgrades.
        assertEquals(List.of(Sheets.cutoutBlockSheet(), Items.DIAMOND, RenderTypes.textBackground(), "100", "1"), submitted);
    }

    @Test
    void moddedModelRetexturesOakPlanksOnly() {
        // Fir wood retextures the oak-planks quad to FIR and leaves the other as TOP; an
        // unregistered wood leaves the quad as OAK, giving FIR, TOP, OAK, TOP.
        submitItemModel("modded_barrel", ModdedBarrelBlock.stack(TestWorld.FIR));
        submitItemModel("modded_barrel", ModdedBarrelBlock.stack(Identifier.parse("unknown:ghost_planks")));
        var expected = new ArrayList<Float>();
        for (var s : List.of(FIR, TOP, OAK, TOP))
            expected.addAll(List.of(s.getU0(), s.getU1(), s.getU1(), s.getU0()));
        assertEquals(expected, us);
    }

    @Test
    void dollyArtFollowsTheCarriedBlock() {
        var property = (CarriedProperty) SelectItemModelProperties.ID_MAPPER.getValue(CarriedProperty.ID).codec()
                .decode(new CompoundTag()).get();
        var dolly = new ItemStack(ModContent.DOLLY);
        var keys = new ArrayList<String>();
        // An empty dolly carries nothing, so its key is null.
        keys.add(property.get(dolly, null, null, 0, ItemDisplayContext.GUI));
        for (var block : List.of(ModContent.BARRELS.get(BarrelWood.DARK_OAK), Blocks.CHEST, Blocks.TRAPPED_CHEST,
                Blocks.ENDER_CHEST, ModContent.MODDED_BARREL, Blocks.STONE)) {
            dolly.set(ModContent.CARRIED_BLOCK, new CarriedBlock(block, new CompoundTag()));
            keys.add(property.get(dolly, null, null, 0, ItemDisplayContext.GUI));
            // Each carried block is also rendered; here the dark oak barrel and stone submit
            // nothing, the three chests submit entity cutouts, and the modded barrel submits on
            // the cutout block sheet.
            submitItemModel("dolly_load", dolly);
        }
        // Arrays.asList because List.of rejects nulls.
        assertEquals(Arrays.asList(null, "dark_oak", "chest", "trapped_chest", "ender_chest", "modded", null), keys);
        assertEquals(List.of(RenderTypes.entityCutout(ChestSpecialRenderer.REGULAR.single()), RenderTypes.entityCutout(
                ChestSpecialRenderer.TRAPPED.single()), RenderTypes.entityCutout(ChestSpecialRenderer.ENDER_CHEST),
                Sheets.cutoutBlockSheet()), submitted);
    }

    /**
     * Records the render type, then runs the geometry against this consumer so its U values are
     * captured.
     */
    @Override
    public void submitCustomGeometry(PoseStack pose, RenderType type, CustomGeometryRenderer renderer) {
        submitted.add(type);
        renderer.render(pose.last(), this);
    }

    @Override
    public void submitText(PoseStack pose, float x, float y, FormattedCharSequence text, boolean dropShadow, Font.DisplayMode mode,
            int light, int color, int backgroundColor, int outlineColor) {
        // Keeps only the plain text; position, colours and light are not checked.
        submitted.add(text.text());
    }

    @Override
    public void submitItem(PoseStack pose, ItemStack stack, ItemDisplayContext context, int light, int overlay, int outline) {
        submitted.add(stack.getItem());
    }

    /**
     * Positions are ignored; returning this lets the chained vertex calls go on.
     */
    @Override
    public VertexConsumer addVertex(float x, float y, float z) { return this; }

    /**
     * Records U only, the one value the retexture test checks.
     */
    @Override
    public VertexConsumer setUv(float u, float v) {
        us.add(u);
        return this;
    }
}

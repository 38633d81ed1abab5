/*
 * Runs a stationary trader hand that wakes when configured iron, gold or diamond tier blocks are
 * within range, trades items players hold for fixed outputs, and can turn into an apostle hand
 * once its altar is built. A scan every 40 ticks on the server sets the three tier flags and the
 * sleep state, and player interaction reads those flags to pick a trade. Each trade or summon is a
 * chain of delayed events that share the synced trade and summon flags, which block new scans,
 * trades and summons until the last event clears them. The item shown in the hand is a synced
 * stack that the events replace step by step.
 */
package com.alveza.helios.common.entity.entities.manus_avatiria;

import com.alveza.helios.Main;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
import com.alveza.helios.common.entity.entities.apostle_hand.EntityApostleHand;
import com.alveza.helios.config.MobConfig;
import com.alveza.helios.handlers.ModSoundHandler;
import com.alveza.helios.init.ModBlocks;
import com.alveza.helios.init.ModItems;
import com.alveza.helios.init.ModPotions;
import com.alveza.helios.util.ModRand;
import com.alveza.helios.util.ModUtils;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EntityManusAvaritia extends EntityHeliosMobBase {

    /**
     * Status keys passed to the animator when a summon or a trade starts.
     */
    private final String ANIM_SUMMON_APOSTLE = "apostle";
    private final String ANIM_TRADE_ACTION = "trade";

    /**
     * Synced flags, so the client's animation code sees the same sleep, trade and summon state the
     * server sets.
     */
    private static final DataParameter<Boolean> SLEEP_MODE = EntityDataManager.func_187226_a(EntityManusAvaritia.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> SUMMON_APOSTLE = EntityDataManager.func_187226_a(EntityManusAvaritia.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> TRADE_ACTION = EntityDataManager.func_187226_a(EntityManusAvaritia.class, DataSerializers.field_187198_h);

    /**
     * Stack shown in the trade joint; only the server writes it, through equipItemInHand.
     */
    private static final DataParameter<ItemStack> ITEM_HAND = EntityDataManager.func_187226_a(EntityManusAvaritia.class, DataSerializers.field_187196_f);

    /**
     * Server-side writes here reach clients through the data manager; calling them on the client
     * alone would not change the server's state.
     */
    private void setSleepMode(boolean value){
        field_70180_af.func_187227_b(SLEEP_MODE, value);
    }

    public boolean isSleepMode(){
        return field_70180_af.func_187225_a(SLEEP_MODE);
    }

    private void setTradeAction(boolean value){
        field_70180_af.func_187227_b(TRADE_ACTION, value);
    }

    private boolean isTradeAction(){
        return field_70180_af.func_187225_a(TRADE_ACTION);
    }

    private void setSummonApostle(boolean value){
        field_70180_af.func_187227_b(SUMMON_APOSTLE, value);
    }

    private boolean isSummonApostle(){
        return field_70180_af.func_187225_a(SUMMON_APOSTLE);
    }

    public final ADManusAvaritia animator = new ADManusAvaritia(this);

    /**
     * Both constructors make the hand immovable and give it a 0.6 by 0.75 box.
     */
    public EntityManusAvaritia(World worldIn, float x, float y, float z) {
        super(worldIn, x, y, z);
        this.setImmovable(true);
        this.func_70105_a(0.6F, 0.75F);
        isNonHealableCreature = true;
    }

    public EntityManusAvaritia(World worldIn){
        super(worldIn);
        this.setImmovable(true);
        this.func_70105_a(0.6F, 0.75F);
        isNonHealableCreature = true;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        // The sleep flag is written and read back, but the trade and summon flags are only
        // written; loading clears them.
        nbt.func_74757_a("Sleep_Mode", this.isSleepMode());
        nbt.func_74757_a("Trade_Action", this.isTradeAction());
        nbt.func_74757_a("Summon_Apostle", this.isSummonApostle());
        super.func_70014_b(nbt);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        this.setSleepMode(nbt.func_74767_n("Sleep_Mode"));
        // A trade or summon in progress is not resumed, as its timed events are not saved, so both
        // flags start clear and the hand trades, scans and summons again.
        this.setTradeAction(false);
        this.setSummonApostle(false);
        super.func_70037_a(nbt);
    }

    @Override
    public void func_70088_a() {
        super.func_70088_a();
        // Sleep mode starts true, so a newly spawned hand stays asleep until its first scan finds
        // a tier block.
        field_70180_af.func_187214_a(ITEM_HAND, ItemStack.field_190927_a);
        this.field_70180_af.func_187214_a(SLEEP_MODE, true);
        this.field_70180_af.func_187214_a(TRADE_ACTION, false);
        this.field_70180_af.func_187214_a(SUMMON_APOSTLE, false);
    }

    @Override
    public void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(38);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(20);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0D);
        // Health comes from config; each finished trade takes one point off it, so this value is
        // the number of trades before the hand is spent.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(MobConfig.hand_of_greed_health);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
        this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(0);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0);
    }

    @Override
    public void func_184651_r() {
        //No ai here, just stand there
    }

    /**
     * Tier flags cached by the 40-tick scan and read by the interaction method; more than one can
     * be true at once.
     */
    private boolean ironTier = false;
    private boolean goldTier = false;
    private boolean diamondTier = false;
    /**
     * Set by the last trade event when it takes the final point of health, and handled on the next
     * server tick.
     */
    private boolean setDeathPlay = false;

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Rotation is reset to zero every tick so the hand keeps one fixed facing.
        this.func_70101_b(0, 0);
        this.func_70034_d(0);
        if(!field_70170_p.field_72995_K){
            // The block under the hand is removed and the world call runs at the hand's position,
            // then the flag is cleared so this happens once; it waits while a summon is playing.
            if(setDeathPlay){
                if(!isSummonApostle()){
                    field_70170_p.func_175698_g(this.func_180425_c().func_177977_b());
                    field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 3, true, true);
                    this.setDeathPlay = false;
                }
            }
            // Scans are skipped during a trade or summon so the hand cannot fall asleep and clear
            // its held item mid-animation.
            if(!isTradeAction() && !isSummonApostle() && this.field_70173_aa % 40 == 0){
                // The search box is the hand's box grown by 8, 6 and 8 blocks, then moved 2 down,
                // so it reaches 8 blocks below the hand but only 4 above its top.
                AxisAlignedBB box = this.func_174813_aQ().func_72314_b(8, 6, 8).func_72317_d(0, -2, 0);
                // Each tier block comes from a registry name in config; if the lookup returns
                // null, requireNonNull throws a NullPointerException and the tick fails.
                BlockPos ironBlockPos = ModUtils.searchForBlocks(box, field_70170_p, this, Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MobConfig.iron_tier_block))).func_176223_P());
                BlockPos goldBlockPos = ModUtils.searchForBlocks(box, field_70170_p, this, Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MobConfig.gold_tier_block))).func_176223_P());
                BlockPos diamondBlockPos = ModUtils.searchForBlocks(box, field_70170_p, this, Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MobConfig.diamond_tier_block))).func_176223_P());


                if(ironBlockPos != null){
                    ironTier = true;
                } else {
                    ironTier = false;
                }

                if(goldBlockPos != null){
                    goldTier = true;
                } else {
                    goldTier = false;
                }

                if(diamondBlockPos != null){
                    diamondTier = true;
                } else {
                    diamondTier = false;
                }

                // Any one tier block wakes a sleeping hand; it only goes back to sleep when all
                // three are gone, and then its displayed item is cleared.
                if(isSleepMode()){
                    if(ironBlockPos != null || goldBlockPos != null || diamondBlockPos != null){
                        setSleepMode(false);
                        // The pitch term 0.8 / (r * 0.4 + 0.4) with r in [0, 1) falls in (1.0,
                        // 2.0]: r = 0 gives 2.0 and r near 1 gives about 1.0.
                        this.func_184185_a(ModSoundHandler.HAND_AWAKE, 1.0F, 0.8F / (this.field_70146_Z.nextFloat() * 0.4F + 0.4F));
                    }
                } else if(!ironTier && !goldTier && !diamondTier) {
                    if(!isSleepMode()){
                        this.func_184185_a(ModSoundHandler.HAND_SLEEP, 1.0F, 0.8F / (this.field_70146_Z.nextFloat() * 0.4F + 0.4F));
                    }
                    setSleepMode(true);
                    equipItemInHand(TRADER_HAND.HAND, new ItemStack(ModItems.INVISIBLE));
                }
            }
            // Summoning is checked every 100 ticks and needs an awake, idle hand, a complete altar
            // and a player within 5 blocks to become the owner.
            if(!isSleepMode() && !isTradeAction() && field_70173_aa % 100 == 0 && hasAltarBeenCompleted() && !isSummonApostle()){
                EntityPlayer player = this.field_70170_p.func_184137_a(field_70165_t, field_70163_u, field_70161_v, 5, false);
                if(player != null){
                    summonApostleAtPos(player);
                }
            }
        }
    }

    /**
     * Starts the summon: both flags go up at once, a champion head within 2 blocks of the hand's
     * box is removed if found, a sound is scheduled at 5, and at 49 the hand removes itself and
     * spawns the apostle hand centred on its block with the player's UUID as owner.
     */
    private void summonApostleAtPos(EntityPlayer owner){
        setSummonApostle(true);
        setFightMode(true);
        animator.setStatusUpdate(ANIM_SUMMON_APOSTLE);
        BlockPos pos = ModUtils.searchForBlocks(this.func_174813_aQ().func_186662_g(2), field_70170_p, ModBlocks.CHAMPION_HEAD.func_176223_P());
        if(pos != null){
            field_70170_p.func_175698_g(pos);
        }
        this.addEvent(() -> this.func_184185_a(ModSoundHandler.HAND_TRANSFORM, 1.0F, 0.8F / (this.field_70146_Z.nextFloat() * 0.4F + 0.4F)), 5);
        this.addEvent(() -> {
            func_70106_y();
            EntityApostleHand hand = new EntityApostleHand(field_70170_p);
            hand.func_70107_b(this.func_180425_c().func_177958_n() + 0.5, this.func_180425_c().func_177956_o(), this.func_180425_c().func_177952_p() + 0.5);
            hand.setOwnerId(owner.func_110124_au());
            field_70170_p.func_72838_d(hand);
            // The summon flag is cleared after the hand has already removed itself.
            setSummonApostle(false);
        }, 49);
    }

    /**
     * Checks the ring of eight blocks around the one under the hand. For a hand at (10, 64, 10)
     * the ring is x 9 to 11 and z 9 to 11 at y 63 without the centre; all eight must be extension
     * altars, and at least one of the same eight spots at y 64 must hold a champion head.
     */
    private boolean hasAltarBeenCompleted() {
        BlockPos pos = this.func_180425_c().func_177982_a(0, -1, 0);
        if (
                (
                    field_70170_p.func_180495_p(pos.func_177982_a(1, 0, 0)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR &&
                    field_70170_p.func_180495_p(pos.func_177982_a(-1, 0, 0)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR &&
                    field_70170_p.func_180495_p(pos.func_177982_a(0, 0, 1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR &&
                    field_70170_p.func_180495_p(pos.func_177982_a(0, 0, -1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR &&
                    field_70170_p.func_180495_p(pos.func_177982_a(1, 0, -1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR &&
                    field_70170_p.func_180495_p(pos.func_177982_a(1, 0, 1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR &&
                    field_70170_p.func_180495_p(pos.func_177982_a(-1, 0, 1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR &&
                    field_70170_p.func_180495_p(pos.func_177982_a(-1, 0, -1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR
                ) && (
                    field_70170_p.func_180495_p(pos.func_177982_a(1, 1, 0)).func_177230_c() == ModBlocks.CHAMPION_HEAD ||
                    field_70170_p.func_180495_p(pos.func_177982_a(-1, 1, 0)).func_177230_c() == ModBlocks.CHAMPION_HEAD ||
                    field_70170_p.func_180495_p(pos.func_177982_a(0, 1, 1)).func_177230_c() == ModBlocks.CHAMPION_HEAD ||
                    field_70170_p.func_180495_p(pos.func_177982_a(0, 1, -1)).func_177230_c() == ModBlocks.CHAMPION_HEAD ||
                    field_70170_p.func_180495_p(pos.func_177982_a(1, 1, 1)).func_177230_c() == ModBlocks.CHAMPION_HEAD ||
                    field_70170_p.func_180495_p(pos.func_177982_a(1, 1, -1)).func_177230_c() == ModBlocks.CHAMPION_HEAD ||
                    field_70170_p.func_180495_p(pos.func_177982_a(-1, 1, 1)).func_177230_c() == ModBlocks.CHAMPION_HEAD ||
                    field_70170_p.func_180495_p(pos.func_177982_a(-1, 1, -1)).func_177230_c() == ModBlocks.CHAMPION_HEAD
                )
        ) {
            return true;
        }
        return false;
    }

    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        // stack is the player's own held stack, so the shrink calls below take one item straight
        // from the player.
        ItemStack stack = player.func_184586_b(hand);
        // Trades only run on the server, while the hand is awake and no trade or summon is
        // playing. The tier flags reflect the last 40-tick scan, so a freshly placed or broken
        // tier block takes up to two seconds to count.
        if(!isSleepMode() && !field_70170_p.field_72995_K && !isTradeAction() && !isSummonApostle()){
            // Each tier is checked in turn; inside a tier the config lists are tried in order and
            // only the first list that holds the item gives a trade.
            if(ironTier){
                if(ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.manus_goop_trade_items)){
                    // The input is a fresh stack of the held item, so what the hand shows does not
                    // share the player's stack.
                    doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_GOOP), ModRand.range(1, 3));
                    stack.func_190918_g(1);
                    // The effect length in ticks grows with tier: 40 for iron, 80 for gold, and 60
                    // for diamond at amplifier 1.
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 40, 0, false, false));
                }else if(ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.manus_stick_trade_items)){
                    doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_STICK), 1);
                    stack.func_190918_g(1);
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 40, 0, false, false));
                }else if(ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.ferment_stonebricks_trade_items)){
                    doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(Item.func_150898_a(ModBlocks.FERMENT_STONE)), 8);
                    stack.func_190918_g(1);
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 40, 0, false, false));
                }
            }
            if(goldTier){
                if(ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.great_finger_trade_items)){
                    doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_FINGER), 1);
                    stack.func_190918_g(1);
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 80, 0, false, false));

                }else if(ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.grafted_core_trade_items)){
                    doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_CORE), 1);
                    stack.func_190918_g(1);
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 80, 0, false, false));

                }else if(ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.champion_locator_trade_items)){
                    doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.CHAMPION_LOCATOR), 1);
                    stack.func_190918_g(1);
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 80, 0, false, false));
                }
            }
            if(diamondTier){
                if(ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.hemoglephin_trade_items)){
                    doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.HEMOGLEPHIN), ModRand.range(1, 3));
                    stack.func_190918_g(1);
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 60, 1, false, false));
                }else if(ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.depths_brain_trade_items)){
                    doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_BRAIN), 1);
                    stack.func_190918_g(1);
                    player.func_70690_d(new PotionEffect(ModPotions.GREED, 60, 1, false, false));
                }
            }
        }
        // A sleeping hand only sends the player a status message about valuable blocks, and
        // nothing is taken.
        if(isSleepMode() && !field_70170_p.field_72995_K){
            player.func_146105_b(new TextComponentTranslation("helios.no_valuable_blocks"), true);
        }
        return super.func_184645_a(player, hand);
    }

    /**
     * Plays one trade as events scheduled by delay rather than in call order: sound at 8, input
     * shown at 10, trade sound at 25, hand emptied at 32, output shown at 55, done sound at 60,
     * item thrown at 64, and at 85 the trade flag is cleared and one health point is spent.
     */
    private void doTradeAction(EntityPlayer player, ItemStack input, ItemStack output, int outputAmount){
        setTradeAction(true);
        animator.setStatusUpdate(ANIM_TRADE_ACTION);
        this.addEvent(() -> equipItemInHand(TRADER_HAND.HAND, input), 10);
        this.addEvent(() -> this.func_184185_a(SoundEvents.field_187620_cL, 0.75F, 0.8F / (this.field_70146_Z.nextFloat() * 0.4F + 0.4F)), 8);
        this.addEvent(() -> this.func_184185_a(ModSoundHandler.HAND_TRADE, 1.0F, 0.8F / (this.field_70146_Z.nextFloat() * 0.4F + 0.4F)), 25);
        // An invisible item, not an empty stack, stands for an empty hand in these steps.
        this.addEvent(() -> equipItemInHand(TRADER_HAND.HAND, new ItemStack(ModItems.INVISIBLE)), 32);
        this.addEvent(() -> {
            equipItemInHand(TRADER_HAND.HAND, output);
        }, 55);
        this.addEvent(() -> {
            equipItemInHand(TRADER_HAND.HAND, new ItemStack(ModItems.INVISIBLE));
            // The thrown drop is a new stack of the output's item with outputAmount, so the count
            // of the displayed output stack does not matter.
            EntityItem itemToThrow = new EntityItem(field_70170_p, field_70165_t, field_70163_u + this.func_70047_e() - 0.1, field_70161_v, new ItemStack(output.func_77973_b(), outputAmount));

            Vec3d playerPos = player.func_174791_d();
            // Horizontal aim starts from a point offset (1.0, 1.6, 0.0) relative to the hand, but
            // dy below uses the hand's own y.
            Vec3d relPos = func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(1.0, 1.6, 0.0)));

            // Aims 1.1 below the player's eyes, and the upward term 0.3 per block of horizontal
            // distance gives the drop an arc. For a player 4 blocks away at the same level with
            // 1.62 eye height, dy is 0.52 and the launch vector is about (4, 1.72, 0).
            double targetY = playerPos.field_72448_b + player.func_70047_e() - 1.100000023841858D;
            double dx = playerPos.field_72450_a - relPos.field_72450_a;
            double dy = targetY - this.field_70163_u;
            double dz = playerPos.field_72449_c - relPos.field_72449_c;
            float horizontalDist = MathHelper.func_76133_a(dx * dx + dz * dz);

            this.shoot(itemToThrow, dx, dy + horizontalDist * 0.3F, dz, 0.3F, 1F);
            itemToThrow.field_70133_I = true;
            field_70170_p.func_72838_d(itemToThrow);
        }, 64);

        this.addEvent(() -> this.func_184185_a(ModSoundHandler.HAND_TRADE_DONE, 1.0F, 0.8F / (this.field_70146_Z.nextFloat() * 0.4F + 0.4F)), 60);
        this.addEvent(() -> {
            setTradeAction(false);
            // Only the trade that brings health from exactly 1 to 0 sets the flag for the tick
            // handler.
            if(this.func_110143_aJ() - 1 == 0){
                setDeathPlay = true;
            }
            this.func_70606_j(this.func_110143_aJ() - 1);
        }, 85);
    }

    /**
     * Normalises the direction, adds gaussian noise with a spread of 0.0075 times inaccuracy, then
     * scales by velocity. The example vector (4, 1.72, 0) has length about 4.35, so it becomes
     * about (0.92, 0.40, 0) and then (0.28, 0.12, 0) at velocity 0.3. Yaw and pitch come from
     * atan2 of the final motion.
     */
    public void shoot(Entity entityIn, double x, double y, double z, float velocity, float inaccuracy)
    {
        //Launches the entity along the given direction and turns it to face that way
        float length = MathHelper.func_76133_a(x * x + y * y + z * z);
        x = x / length;
        y = y / length;
        z = z / length;
        x = x + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y = y + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z = z + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        x = x * velocity;
        y = y * velocity;
        z = z * velocity;
        entityIn.field_70159_w = x;
        entityIn.field_70181_x = y;
        entityIn.field_70179_y = z;
        // The previous yaw and pitch are set to the new values so the entity does not visibly turn
        // from an old facing on its first frame.
        float horizontalLength = MathHelper.func_76133_a(x * x + z * z);
        entityIn.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
        entityIn.field_70125_A = (float)(MathHelper.func_181159_b(y, horizontalLength) * (180D / Math.PI));
        entityIn.field_70126_B = entityIn.field_70177_z;
        entityIn.field_70127_C = entityIn.field_70125_A;
    }

    /**
     * Idle mode follows sleep only while no trade or summon is playing, and the roots idle
     * everywhere except during a summon, so those animations are not cut off.
     */
    public void updateAnimations(){
        if(!isTradeAction() && !isSummonApostle()){
            this.animator.setIdleMode(isSleepMode());
        }
        if(!isSummonApostle()){
            this.animator.setRootsIdle();
        }
    }

    @Override
    public void func_70103_a(byte id) {
        super.func_70103_a(id);
        // Reacts only to the mod's particle status byte and spawns two particles at random offsets
        // around the hand.
        if(id == ModUtils.PARTICLE_BYTE){
            ModUtils.performNTimes(2, (i) -> {
                Main.proxy.spawnParticle(1, this.field_70165_t + (ModRand.getFloat(6)), this.field_70163_u + (ModRand.getFloat(4)), this.field_70161_v + (ModRand.getFloat(6)), 0, 0.06, 0, new int[]{9320921});
            });
        }
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        // While awake, each call has a 1 in 9 chance to send the particle byte, so particles show
        // only on an awake hand.
        if(!isSleepMode()){
            if(field_70170_p.field_73012_v.nextInt(9) == 0){
                field_70170_p.func_72960_a(this, ModUtils.PARTICLE_BYTE);
            }
        }
    }

    /**
     * Links the single trade slot to the model bone named TradeJoint; getFromBoneName returns null
     * for any other name, and getIndex returns 1 for the slot.
     */
    public static enum TRADER_HAND {
        HAND("TradeJoint");

        private String boneName;

        public String getBoneName(){
            return this.boneName;
        }

        TRADER_HAND(String bone) {
            this.boneName = bone;
        }

        @Nullable
        public static TRADER_HAND getFromBoneName(String boneName){
            if("TradeJoint".equals(boneName)){
                return HAND;
            }
            return null;
        }

        public int getIndex(){
            if(this == HAND)
                return 1;
            return 0;
        }
    }

    /**
     * Returns early on the client, so only the server changes the synced stack, and clients get
     * the new item through the data manager.
     */
    public void equipItemInHand(TRADER_HAND hand, ItemStack stack){
        if(field_70170_p.field_72995_K){
            return;
        }
        if (hand == TRADER_HAND.HAND) {
            field_70180_af.func_187227_b(ITEM_HAND, stack);
        }
    }

    /**
     * Returns the synced stack for the trade slot and null for a null argument, so callers should
     * check the result.
     */
    public ItemStack getItemFromTraderHand(TRADER_HAND hand){
        if(hand == TRADER_HAND.HAND){
            return field_70180_af.func_187225_a(ITEM_HAND);
        }
        return null;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
    }
}

/*
 * Runs a stationary trading entity that trades an item a player holds for a reward thrown back
 * over a timed sequence, and replaces itself with an EntityApostleHand once an altar is built
 * around it. Every 40 ticks the server scans for three configured tier blocks and sets the tier
 * flags that func_184645_a reads to choose which trade lists apply. Trades and the summon set
 * synced flags, schedule their steps with addEvent and clear the flags in their final step. While
 * either flag is set, scans, new trades and the summon check are held back. The three GeckoLib
 * controllers read the same synced flags to pick their animations.
 */
package com.alveza.helios.common.entity.entities;

import com.alveza.helios.Main;
import com.alveza.helios.common.entity.base.EntityHeliosMobBase;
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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EntityManusAvaritia extends EntityHeliosMobBase implements IAnimatable, IAnimationTickable {

	/**
	 * Each entity has its own factory, and getFactory hands it to GeckoLib for this entity's
	 * animation state.
	 */
	private final AnimationFactory factory = new AnimationFactory(this);

	/**
	 * Names of the animations in this entity's model; the predicates below pass them to
	 * AnimationBuilder.
	 */
	private final String ANIM_IDLE = "idle_awake";
	private final String ANIM_ASLEEP_IDLE = "idle_sleep";
	private final String ANIM_IDLE_ROOTS = "idle_roots";
	private final String ANIM_SUMMON_APOSTLE = "apostle";
	private final String ANIM_TRADE_ACTION = "trade";

	/**
	 * Synced flags that the server sets and the animation predicates read. A new entity starts
	 * with SLEEP_MODE true and the other two false, as set in func_70088_a.
	 */
	private static final DataParameter<Boolean> SLEEP_MODE = EntityDataManager.func_187226_a(EntityManusAvaritia.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> SUMMON_APOSTLE = EntityDataManager.func_187226_a(EntityManusAvaritia.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> TRADE_ACTION = EntityDataManager.func_187226_a(EntityManusAvaritia.class, DataSerializers.field_187198_h);
	/**
	 * The stack shown in the trading bone. Only equipItemInHand writes it, and only on the server.
	 */
	private static final DataParameter<ItemStack> ITEM_HAND = EntityDataManager.<ItemStack>func_187226_a(EntityManusAvaritia.class, DataSerializers.field_187196_f);

	private void setSleepMode(boolean value) {
		field_70180_af.func_187227_b(SLEEP_MODE, value);
	}

	public boolean isSleepMode() {
		return field_70180_af.func_187225_a(SLEEP_MODE);
	}

	private void setTradeAction(boolean value) {
		field_70180_af.func_187227_b(TRADE_ACTION, value);
	}

	private boolean isTradeAction() {
		return field_70180_af.func_187225_a(TRADE_ACTION);
	}

	private void setSummonApostle(boolean value) {
		field_70180_af.func_187227_b(SUMMON_APOSTLE, value);
	}

	private boolean isSummonApostle() {
		return field_70180_af.func_187225_a(SUMMON_APOSTLE);
	}

	/**
	 * Both constructors apply the same setup, so a change to one has to be made in the other as
	 * well.
	 */
	public EntityManusAvaritia(World worldIn, float x, float y, float z) {
		super(worldIn, x, y, z);
		setImmovable(true);
		this.func_70105_a(0.6F, 0.75F);
		isNonHealableCreature = true;
	}

	public EntityManusAvaritia(World worldIn) {
		super(worldIn);
		setImmovable(true);
		this.func_70105_a(0.6F, 0.75F);
		isNonHealableCreature = true;
	}

	/**
	 * Writes only the three flags. The tier flags are not written, so after loading they stay
	 * false until the next 40-tick scan, and trades fail until then.
	 */
	@Override
	public void func_70014_b(NBTTagCompound nbt) {
		nbt.func_74757_a("Sleep_Mode", isSleepMode());
		nbt.func_74757_a("Trade_Action", isTradeAction());
		nbt.func_74757_a("Summon_Apostle", isSummonApostle());
		super.func_70014_b(nbt);
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		setSleepMode(nbt.func_74767_n("Sleep_Mode"));
		// A trade or summon in progress is not resumed, as its timed events are not saved, so both
		// flags start clear and the hand trades, scans and summons again.
		setTradeAction(false);
		setSummonApostle(false);
		super.func_70037_a(nbt);
	}

	@Override
	public void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(ITEM_HAND, ItemStack.field_190927_a);
		this.field_70180_af.func_187214_a(SLEEP_MODE, true);
		this.field_70180_af.func_187214_a(TRADE_ACTION, false);
		this.field_70180_af.func_187214_a(SUMMON_APOSTLE, false);
	}

	@Override
	public void func_110147_ax() {
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(38.0D);
		func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(20D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0D);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(MobConfig.hand_of_greed_health);
		func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0D);
		func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(0D);
		func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
	}

	@Override
	public void func_184651_r() {

	}

	/**
	 * The tier flags are plain fields, set only by the server scan and read by func_184645_a.
	 * setDeathPlay is set by the last trade step and handled in the next server tick.
	 */
	private boolean ironTier = false, goldTier = false, diamondTier = false, setDeathPlay = false;

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Resets these values to zero on every tick, on both sides.
		this.func_70101_b(0.0F, 0.0F);
		this.func_70034_d(0.0F);

		if (!field_70170_p.field_72995_K) {

			// Waits while a summon is running. Once it is clear, acts on the block below and on
			// the entity's position, then clears the flag so this runs once.
			if (setDeathPlay) {
				if (!isSummonApostle()) {
					field_70170_p.func_175698_g(func_180425_c().func_177977_b());
					field_70170_p.func_72885_a(this, field_70165_t, field_70163_u, field_70161_v, 3.0F, true, true);
					setDeathPlay = false;
				}
			}

			if (!isTradeAction() && !isSummonApostle()) {
				// Example: with the counter at 80 the scan runs, and at 81 through 119 it is
				// skipped. Each tier block is searched in the same box, which is the entity's own
				// box adjusted by (8, 6, 8) and (0, -2, 0).
				if (field_70173_aa % 40 == 0) {
					AxisAlignedBB box = this.func_174813_aQ().func_72314_b(8, 6, 8).func_72317_d(0, -2, 0);
					// requireNonNull throws if a configured block name gives no registry entry,
					// which stops the tick.
					BlockPos ironBlockPos = ModUtils.searchForBlocks(box, field_70170_p, this, Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MobConfig.iron_tier_block))).func_176223_P());
					BlockPos goldBlockPos = ModUtils.searchForBlocks(box, field_70170_p, this, Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MobConfig.gold_tier_block))).func_176223_P());
					BlockPos diamondBlockPos = ModUtils.searchForBlocks(box, field_70170_p, this, Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MobConfig.diamond_tier_block))).func_176223_P());

					if (ironBlockPos != null) {
						ironTier = true;
					} else {
						ironTier = false;
					}
					if (goldBlockPos != null) {
						goldTier = true;
					} else {
						goldTier = false;
					}
					if (diamondBlockPos != null) {
						diamondTier = true;
					} else {
						diamondTier = false;
					}
					if (isSleepMode()) {
						// Any one tier block is enough to wake the entity. The pitch is 0.8 / (r *
						// 0.4 + 0.4) for r in [0, 1), so it lies in (1.0, 2.0]; for r = 0.5 it is
						// about 1.33.
						if (ironBlockPos != null || goldBlockPos != null || diamondBlockPos != null) {
							setSleepMode(false);
							func_184185_a(ModSoundHandler.HAND_AWAKE, 1.0F, 0.8F / (field_70146_Z.nextFloat() * 0.4F + 0.4F));
						}
					} else {
						// When the entity is awake but the scan found no tier block, it plays the
						// sleep sound, goes back to sleep and shows the INVISIBLE item in its
						// hand.
						if (!ironTier && !goldTier && !diamondTier) {
							if (!isSleepMode()) {
								func_184185_a(ModSoundHandler.HAND_SLEEP, 1.0F, 0.8F / (field_70146_Z.nextFloat() * 0.4F + 0.4F));
							}
							setSleepMode(true);
							equipItemInHand(TRADER_HAND.HAND, new ItemStack(ModItems.INVISIBLE));
						}
					}
				}
			}

			// The summon is checked every 100 ticks. It needs the entity to be awake, the altar
			// complete, no trade running, and a player within 5 blocks. That player becomes the
			// owner of the new hand.
			if (!isSleepMode() && !isTradeAction() && field_70173_aa % 100 == 0 && hasAltarBeenCompleted() && !isSummonApostle()) {
				// The lookup runs twice, and the second result is the one used. Both use the same
				// position and the same 5.0 radius within one tick.
				if (field_70170_p.func_184137_a(field_70165_t, field_70163_u, field_70161_v, 5.0, false) != null) {
					EntityPlayer player = field_70170_p.func_184137_a(field_70165_t, field_70163_u, field_70161_v, 5.0, false);
					summonApostleAtPos(player);
				}
			}
		}
	}

	/**
	 * The summon flag is set first, so the tick and interaction checks ignore the entity during
	 * the 49-tick delay. One CHAMPION_HEAD found near the entity is removed at once.
	 */
	private void summonApostleAtPos(EntityPlayer owner) {

		setSummonApostle(true);
		setFightMode(true);

		BlockPos pos = ModUtils.searchForBlocks(this.func_174813_aQ().func_186662_g(2), field_70170_p, ModBlocks.CHAMPION_HEAD.func_176223_P());
		if(pos != null){
			field_70170_p.func_175698_g(pos);
		}

		addEvent(() -> func_184185_a(ModSoundHandler.HAND_TRANSFORM, 1.0F, 0.8F / (field_70146_Z.nextFloat() * 0.4F + 0.4F)), 5);

		// At 49 ticks the entity calls func_70106_y and places the new hand at the centre of its
		// own block. For example, standing in block (10, 64, 10), the hand goes to (10.5, 64,
		// 10.5). The hand's owner is the player given to this method.
		addEvent(() -> {
			func_70106_y();
			EntityApostleHand hand = new EntityApostleHand(field_70170_p);
			hand.func_70107_b(func_180425_c().func_177958_n() + 0.5, func_180425_c().func_177956_o(), func_180425_c().func_177952_p() + 0.5);
			hand.setOwnerId(owner.func_110124_au());
			field_70170_p.func_72838_d(hand);
			setSummonApostle(false);
		}, 49);
	}

	/**
	 * The centre is the block below the entity. All eight blocks around that centre must be
	 * MANUS_EXTENSION_ALTAR, and at least one of the eight blocks one level up must be
	 * CHAMPION_HEAD. For example, with the entity at (10, 64, 10), the altars sit at y 63 for x
	 * and z from 9 to 11, leaving out (10, 63, 10).
	 */
	private boolean hasAltarBeenCompleted() {
		BlockPos pos = this.func_180425_c().func_177982_a(0, -1, 0);
		if (field_70170_p.func_180495_p(pos.func_177982_a(1, 0, 0)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR
				&& field_70170_p.func_180495_p(pos.func_177982_a(-1, 0, 0)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR
				&& field_70170_p.func_180495_p(pos.func_177982_a(0, 0, 1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR
				&& field_70170_p.func_180495_p(pos.func_177982_a(0, 0, -1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR
				&& field_70170_p.func_180495_p(pos.func_177982_a(1, 0, -1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR
				&& field_70170_p.func_180495_p(pos.func_177982_a(1, 0, 1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR
				&& field_70170_p.func_180495_p(pos.func_177982_a(-1, 0, 1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR
				&& field_70170_p.func_180495_p(pos.func_177982_a(-1, 0, -1)).func_177230_c() == ModBlocks.MANUS_EXTENSION_ALTAR) {
			if ((field_70170_p.func_180495_p(pos.func_177982_a(1, 1, 0)).func_177230_c() == ModBlocks.CHAMPION_HEAD) ||
					(field_70170_p.func_180495_p(pos.func_177982_a(-1, 1, 0)).func_177230_c() == ModBlocks.CHAMPION_HEAD) ||
					(field_70170_p.func_180495_p(pos.func_177982_a(0, 1, 1)).func_177230_c() == ModBlocks.CHAMPION_HEAD) ||
					(field_70170_p.func_180495_p(pos.func_177982_a(0, 1, -1)).func_177230_c() == ModBlocks.CHAMPION_HEAD) ||
					(field_70170_p.func_180495_p(pos.func_177982_a(1, 1, 1)).func_177230_c() == ModBlocks.CHAMPION_HEAD) ||
					(field_70170_p.func_180495_p(pos.func_177982_a(1, 1, -1)).func_177230_c() == ModBlocks.CHAMPION_HEAD) ||
					(field_70170_p.func_180495_p(pos.func_177982_a(-1, 1, 1)).func_177230_c() == ModBlocks.CHAMPION_HEAD) ||
					(field_70170_p.func_180495_p(pos.func_177982_a(-1, 1, -1)).func_177230_c() == ModBlocks.CHAMPION_HEAD)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand) {

		// The stack the player holds in the hand passed in. Each trade below uses one item from
		// it.
		ItemStack stack = player.func_184586_b(hand);

		// Trades run only on the server, only while awake, and only when no trade or summon is in
		// progress. This stops a second click from overlapping the 85-tick sequence.
		if (!isSleepMode() && !field_70170_p.field_72995_K && !isTradeAction() && !isSummonApostle()) {
			// Within each tier only the first matching list trades. The tiers are tested in turn,
			// iron, then gold, then diamond.
			if (ironTier) {
				if (ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.manus_goop_trade_items)) {
					// The input copy is made while the argument list is evaluated, before
					// func_190918_g(1) reduces the held stack. The hand therefore shows the traded
					// item even when the stack is used up.
					doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_GOOP), ModRand.range(1, 3), false);
					stack.func_190918_g(1);
					// Each tier gives a GREED effect with a different length and level: 40 at
					// level 0 for iron, 80 at level 0 for gold, and 60 at level 1 for diamond.
					player.func_70690_d(new PotionEffect(ModPotions.GREED, 40, 0, false, false));
				} else if (ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.manus_stick_trade_items)) {
					doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_STICK), 1, false);
					stack.func_190918_g(1);
					player.func_70690_d(new PotionEffect(ModPotions.GREED, 40, 0, false, false));
				} else if (ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.ferment_stonebricks_trade_items)) {
					// isBlock is true here, so the output is never shown in the hand, but eight
					// are still thrown.
					doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(Item.func_150898_a(ModBlocks.FERMENT_STONE)), 8, true);
					stack.func_190918_g(1);
					player.func_70690_d(new PotionEffect(ModPotions.GREED, 40, 0, false, false));
				}
			}
			if (goldTier) {
				if (ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.great_finger_trade_items)) {
					doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_FINGER), 1, false);
					stack.func_190918_g(1);
					player.func_70690_d(new PotionEffect(ModPotions.GREED, 80, 0, false, false));
				} else if (ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.grafted_core_trade_items)) {
					doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_CORE), 1, false);
					stack.func_190918_g(1);
					player.func_70690_d(new PotionEffect(ModPotions.GREED, 80, 0, false, false));
				} else if (ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.champion_locator_trade_items)) {
					doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.CHAMPION_LOCATOR), 1, true);
					stack.func_190918_g(1);
					player.func_70690_d(new PotionEffect(ModPotions.GREED, 80, 0, false, false));
				}
			}
			if (diamondTier) {
				if (ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.hemoglephin_trade_items)) {
					doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.HEMOGLEPHIN), ModRand.range(1, 3), false);
					stack.func_190918_g(1);
					player.func_70690_d(new PotionEffect(ModPotions.GREED, 60, 1, false, false));
				} else if (ModUtils.canItemBeTraded(stack.func_77973_b(), MobConfig.depths_brain_trade_items)) {
					doTradeAction(player, new ItemStack(stack.func_77973_b()), new ItemStack(ModItems.MANUS_BRAIN), 1, false);
					stack.func_190918_g(1);
					player.func_70690_d(new PotionEffect(ModPotions.GREED, 60, 1, false, false));
				}
			}
		}

		// A sleeping entity only sends the player this message. The call to super still happens in
		// every case.
		if (isSleepMode() && !field_70170_p.field_72995_K) {
			player.func_146105_b(new TextComponentTranslation("helios.no_valuable_blocks"), true);
		}

		return super.func_184645_a(player, hand);
	}

	/**
	 * The steps are scheduled by delay. The sound plays at 8, the input appears in the hand at 10,
	 * the trade sound plays at 25, and the hand is emptied at 32. The output appears at 55 unless
	 * isBlock is true, the done sound plays at 60, the output stack is thrown at 64, and the trade
	 * ends at 85.
	 */
	private void doTradeAction(EntityPlayer player, ItemStack input, ItemStack output, int outputAmount, boolean isBlock) {
		setTradeAction(true);
		addEvent(() -> equipItemInHand(TRADER_HAND.HAND, input), 10);
		addEvent(() -> func_184185_a(SoundEvents.field_187620_cL, 0.75F, 0.8F / (field_70146_Z.nextFloat() * 0.4F + 0.4F)), 8);
		addEvent(() -> func_184185_a(ModSoundHandler.HAND_TRADE, 1.0F, 0.8F / (field_70146_Z.nextFloat() * 0.4F + 0.4F)), 25);
		addEvent(() -> equipItemInHand(TRADER_HAND.HAND, new ItemStack(ModItems.INVISIBLE)), 32);
		addEvent(() -> {
			if (!isBlock) {
				equipItemInHand(TRADER_HAND.HAND, output);
			}
		}, 55);
		addEvent(() -> {
			equipItemInHand(TRADER_HAND.HAND, new ItemStack(ModItems.INVISIBLE));
			// A new stack of outputAmount is built from the output's item, so the count of the
			// output stack passed in is ignored.
			EntityItem itemToThrow = new EntityItem(field_70170_p, field_70165_t, field_70163_u + this.func_70047_e() - 0.1d, field_70161_v, new ItemStack(output.func_77973_b(), outputAmount));
			Vec3d playerPos = player.func_174791_d();
			// Aims from a point offset by (1, 1.6, 0) relative to the entity, toward a height 1.1
			// below the player's eye. dy is measured from the entity's own y, not from that point.
			Vec3d relPos = func_174791_d().func_178787_e(ModUtils.getRelativeOffset(this, new Vec3d(1, 1.6, 0.0)));
			double targetY = playerPos.field_72448_b + player.func_70047_e() - 1.100000023841858D;
			double dx = playerPos.field_72450_a - relPos.field_72450_a;
			double dy = targetY - field_70163_u;
			double dz = playerPos.field_72449_c - relPos.field_72449_c;
			float horizontalDist = MathHelper.func_76133_a(dx * dx + dz * dz);
			// Lifts the aim by 0.3 per block of horizontal distance. For a player 4 blocks away on
			// a level with the target, dy grows by 1.2, which gives the throw an arc.
			shoot(itemToThrow, dx, dy + horizontalDist * 0.3F, dz, 0.3F, 1.0F);
			itemToThrow.field_70133_I = true;
			field_70170_p.func_72838_d(itemToThrow);
		}, 64);
		addEvent(() -> func_184185_a(ModSoundHandler.HAND_TRADE_DONE, 1.0F, 0.8F / (field_70146_Z.nextFloat() * 0.4F + 0.4F)), 60);
		addEvent(() -> {
			setTradeAction(false);
			// The flag is set only when this loss brings the value read by func_110143_aJ to
			// exactly zero. For example, it is set from 1.0 but not from 1.5.
			if ((func_110143_aJ() - 1.0F) == 0.0F) {
				setDeathPlay = true;
			}
			func_70606_j(func_110143_aJ() - 1.0F);
		}, 85);
	}

	/**
	 * Normalises the direction, adds Gaussian noise scaled by 0.0075 times inaccuracy, and then
	 * scales by velocity. Without noise, (3, 0, 4) becomes (0.6, 0, 0.8) and then (0.18, 0, 0.24)
	 * at velocity 0.3.
	 */
	public void shoot(Entity entityIn, double x, double y, double z, float velocity, float inaccuracy) {
		float length = MathHelper.func_76133_a(x * x + y * y + z * z);
		x = x / length;
		y = y / length;
		z = z / length;
		x = x + field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		y = y + field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		z = z + field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
		x = x * velocity;
		y = y * velocity;
		z = z * velocity;
		entityIn.field_70159_w = x;
		entityIn.field_70181_x = y;
		entityIn.field_70179_y = z;
		float horizontalLength = MathHelper.func_76133_a(x * x + z * z);
		// The angles come from func_181159_b on the final motion, converted to degrees. The values
		// for the previous tick are set equal to them.
		entityIn.field_70177_z = (float) (MathHelper.func_181159_b(x, z) * (180D / Math.PI));
		entityIn.field_70125_A = (float) (MathHelper.func_181159_b(y, horizontalLength) * (180D / Math.PI));
		entityIn.field_70126_B = entityIn.field_70177_z;
		entityIn.field_70127_C = entityIn.field_70125_A;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// All three controllers have a transition length of 0, so the animations switch at once
		// when the flags change.
		data.addAnimationController(new AnimationController(this, "idle_controller", 0, this::predicateIdle));
		data.addAnimationController(new AnimationController(this, "roots_controller", 0, this::predicateRoots));
		data.addAnimationController(new AnimationController(this, "trade_controller", 0, this::predicateTradeHandle));
	}

	/**
	 * The roots loop plays at all times except during the summon.
	 */
	private <E extends IAnimatable> PlayState predicateRoots(AnimationEvent<E> event) {
		if (!isSummonApostle()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation(ANIM_IDLE_ROOTS, true));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	/**
	 * A trade animation only plays when no summon is running. markNeedsReload on STOP lets the
	 * next trade or summon animation start from its first frame.
	 */
	private <E extends IAnimatable> PlayState predicateTradeHandle(AnimationEvent<E> event) {
		if(isTradeAction() && !isSummonApostle()){
			event.getController().setAnimation(new AnimationBuilder().playOnce(ANIM_TRADE_ACTION));
			return PlayState.CONTINUE;
		}
		if (isSummonApostle()) {
			event.getController().setAnimation(new AnimationBuilder().playOnce(ANIM_SUMMON_APOSTLE));
			return PlayState.CONTINUE;
		}
		event.getController().markNeedsReload();
		return PlayState.STOP;
	}

	/**
	 * Idle animations play only when neither action is running. The sleep flag decides which loop
	 * is used.
	 */
	private <E extends IAnimatable> PlayState predicateIdle(AnimationEvent<E> event) {

		if(!isTradeAction() && !isSummonApostle()) {
			if (this.isSleepMode()) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation(ANIM_ASLEEP_IDLE, true));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation(ANIM_IDLE, true));
			}
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	@Override
	public void func_70103_a(byte id) {
		super.func_70103_a(id);
		if (id == ModUtils.PARTICLE_BYTE) {
			ModUtils.performNTimes(2, (i) -> Main.proxy.spawnParticle(1, field_70165_t + ModRand.getFloat(6), field_70163_u + ModRand.getFloat(4), field_70161_v + ModRand.getFloat(6), 0.0D, 0.06D, 0.0D, new int[] { 9320921 }));
		}
	}

	@Override
	public void func_70030_z(){
		super.func_70030_z();
		if(isSleepMode()){
			return;
		}
		if (field_70170_p.field_73012_v.nextInt(9) == 0) {
			field_70170_p.func_72960_a(this, ModUtils.PARTICLE_BYTE);
		}
	}

	public AnimationFactory getFactory(){
		return this.factory;
	}

	/**
	 * Left empty, so this entity's own tick does nothing for the animation interface.
	 */
	public void tick(){ }

	/**
	 * Reports the same tick counter that the 40- and 100-tick checks use.
	 */
	public int tickTimer(){
		return this.field_70173_aa;
	}

	/**
	 * One joint, HAND, mapped to the bone name "TradeJoint".
	 */
	public enum TRADER_HAND {

		HAND("TradeJoint");

		private String boneName;

		public String getBoneName() {
			return boneName;
		}

		private TRADER_HAND(String bone) {
			boneName = bone;
		}

		@Nullable
		public static TRADER_HAND getFromBoneName(String boneName) {
			if ("TradeJoint".equals(boneName)) {
				return HAND;
			}
			return null;
		}

		/**
		 * HAND gives 1. With only one constant, the 0 branch is never reached.
		 */
		public int getIndex() {
			if (this == HAND) {
				return 1;
			}
			return 0;
		}
	}

	/**
	 * Does nothing on the client, so only the server changes the synced stack and the client
	 * receives it through ITEM_HAND.
	 */
	public void equipItemInHand(TRADER_HAND hand, ItemStack stack) {

		if (field_70170_p.field_72995_K) {
			return;
		}

		if (hand == TRADER_HAND.HAND) {
			field_70180_af.func_187227_b(ITEM_HAND, stack);
		}
	}

	/**
	 * Returns null for a null hand and the synced stack for HAND.
	 */
	public ItemStack getItemFromTraderHand(TRADER_HAND hand) {
		if (hand == TRADER_HAND.HAND) {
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

/*
 * Room type converters that store enums as their constant names and store nested objects and lists
 * as Moshi JSON text, then rebuild them when rows are read. Every JSON converter gets an adapter
 * from the shared moshi field on each call, so that field must be assigned before Room first reads
 * or writes such a column. The readers turn a NULL column into null for single values and into an
 * empty list for most list types. Enum readers go through valueOf, so a stored name that is no
 * longer a constant of its enum throws IllegalArgumentException.
 */
package com.belbetec.playerapp.base.db

import androidx.room.TypeConverter
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.api.model.TransactionResponse.TransactionStatus
import com.belbetec.common.api.model.PushNotificationType
import com.belbetec.common.api.model.TransactionType
import com.belbetec.playerapp.base.api.model.BetResponse
import com.belbetec.playerapp.base.api.model.WorkingHourResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixTableDetailsResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteTableDetailsResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity
import com.belbetec.playerapp.base.db.entity.SoccerLocationEntity
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import com.belbetec.playerapp.base.db.entity.SportScoreEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsSoloBetEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object LotteryBaseRoomConverters {

    /**
     * Must be set from outside before any converter runs; because it is lateinit, reading it
     * earlier throws UninitializedPropertyAccessException rather than yielding null.
     */
    lateinit var moshi: Moshi

    /**
     * Neither side of this pair accepts null, so the column is read as non-null; a stored name
     * missing from PushNotificationType, for example after a constant is renamed, makes valueOf
     * throw while the row loads.
     */
    @JvmStatic
    @TypeConverter
    fun fromStringToNotificationType(string: String) =
        PushNotificationType.valueOf(string)

    @JvmStatic
    @TypeConverter
    fun fromPushNotificationTypeToString(type: PushNotificationType) =
        type.name

    @JvmStatic
    @TypeConverter
    fun fromListOfBetResponses(bets: List<BetResponse>): String? {
        // Generic arguments are erased at runtime, so the element class is passed explicitly to
        // get an adapter for List<BetResponse> rather than for a raw list.
        val type = Types.newParameterizedType(List::class.java, BetResponse::class.java)
        return moshi.adapter<List<BetResponse>>(type).toJson(bets)
    }

    @JvmStatic
    @TypeConverter
    fun toListOfBetResponses(bets: String?): List<BetResponse> {
        val type = Types.newParameterizedType(List::class.java, BetResponse::class.java)
        // Two cases give an empty list: a NULL column, and JSON text for which fromJson returns
        // null, such as the literal null.
        return if (bets == null) emptyList() else moshi.adapter<List<BetResponse>>(type)
            .fromJson(bets) ?: emptyList()
    }

    @JvmStatic
    @TypeConverter
    fun fromTransactionType(type: TransactionType?): String? {
        // Nullable enums keep NULL both ways: a missing type is written as SQL NULL and read back
        // as null, and any other value is stored as its constant name.
        return if (type == null) null else type.name
    }

    @JvmStatic
    @TypeConverter
    fun toTransactionType(type: String?): TransactionType? {
        // Same valueOf rule as the notification type: an unknown stored name throws instead of
        // returning null.
        return if (type == null) null else TransactionType.valueOf(type)
    }

    @JvmStatic
    @TypeConverter
    fun fromTransactionStatus(type: TransactionStatus?): String? {
        // Only the constant name is stored, so renaming a TransactionStatus constant leaves older
        // rows unreadable by toTransactionStatus.
        return if (type == null) null else type.name
    }

    @JvmStatic
    @TypeConverter
    fun toTransactionStatus(type: String?): TransactionStatus? {
        return if (type == null) null else TransactionStatus.valueOf(type)
    }

    @JvmStatic
    @TypeConverter
    fun fromPaymentGateway(type: PaymentGateway?): String? {
        return if (type == null) null else type.name
    }

    @JvmStatic
    @TypeConverter
    fun toPaymentGateway(type: String?): PaymentGateway? {
        return if (type == null) null else PaymentGateway.valueOf(type)
    }

    /**
     * The agents' working hours (the locations table), as the older database's Converters stored
     * them: a JSON list; a NULL column reads back as an empty list.
     */
    @JvmStatic
    @TypeConverter
    fun fromListOfWorkingHours(workingHours: List<WorkingHourResponse>): String {
        // The writer takes a non-null list, so an empty list is stored as the JSON text [] rather
        // than as NULL.
        val type = Types.newParameterizedType(List::class.java, WorkingHourResponse::class.java)
        return moshi.adapter<List<WorkingHourResponse>>(type).toJson(workingHours)
    }

    @JvmStatic
    @TypeConverter
    fun toListOfWorkingHours(workingHours: String?): List<WorkingHourResponse>? {
        // Unlike the other list readers, this result type is nullable and has no fallback after
        // fromJson, so only a NULL column becomes an empty list; JSON text that decodes to null
        // comes back as null.
        return if (workingHours == null) emptyList() else {
            val type = Types.newParameterizedType(List::class.java, WorkingHourResponse::class.java)
            moshi.adapter<List<WorkingHourResponse>>(type).fromJson(workingHours)
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromRouletteTableList(list: List<RouletteTableDetailsResponse>?): String {
        val type =
            Types.newParameterizedType(List::class.java, RouletteTableDetailsResponse::class.java)
        // The list parameter may be null and is handed straight to the adapter; reading never
        // gives null back, because toRouletteTableList maps a NULL column or null JSON to an empty
        // list.
        return moshi.adapter<List<RouletteTableDetailsResponse>>(type).toJson(list)
    }

    @JvmStatic
    @TypeConverter
    fun fromBigSixTableList(list: List<BigSixTableDetailsResponse>?): String {
        val type =
            Types.newParameterizedType(List::class.java, BigSixTableDetailsResponse::class.java)
        // Same shape as the roulette writer, with BigSixTableDetailsResponse as the element type;
        // toBigSixTableList is its reader.
        return moshi.adapter<List<BigSixTableDetailsResponse>>(type).toJson(list)
    }

    @JvmStatic
    @TypeConverter
    fun toRouletteTableList(list: String?): List<RouletteTableDetailsResponse> {
        return if (list == null) emptyList() else {
            val type =
                Types.newParameterizedType(
                    List::class.java,
                    RouletteTableDetailsResponse::class.java
                )
            // The elvis covers fromJson returning null, so callers can iterate the result without
            // a null check.
            moshi.adapter<List<RouletteTableDetailsResponse>>(type).fromJson(list) ?: emptyList()
        }
    }

    @JvmStatic
    @TypeConverter
    fun toBigSixTableList(list: String?): List<BigSixTableDetailsResponse> {
        return if (list == null) emptyList() else {
            val type =
                Types.newParameterizedType(List::class.java, BigSixTableDetailsResponse::class.java)
            moshi.adapter<List<BigSixTableDetailsResponse>>(type).fromJson(list) ?: emptyList()
        }
    }

    /**
     * The reader for this column is toSoccerCheckout, which uses the same SoccerLeagueEntity
     * adapter; Room pairs converters by their parameter and return types, not by their names.
     */
    @JvmStatic
    @TypeConverter
    fun fromSoccerLeague(league: SoccerLeagueEntity?): String =
        moshi.adapter(SoccerLeagueEntity::class.java).toJson(league)

    @JvmStatic
    @TypeConverter
    fun toSoccerCheckout(league: String?): SoccerLeagueEntity? =
        if (league == null) null else moshi.adapter(SoccerLeagueEntity::class.java).fromJson(league)

    /**
     * Despite the participant wording, this pair converts one SportScoreEntity, not a
     * SportParticipantEntity; toSportParticipant reads it back, and a NULL column stays null.
     */
    @JvmStatic
    @TypeConverter
    fun fromSportParticipant(entity: SportScoreEntity?): String =
        moshi.adapter(SportScoreEntity::class.java).toJson(entity)

    @JvmStatic
    @TypeConverter
    fun toSportParticipant(participant: String?): SportScoreEntity? = if (participant == null) null
    else moshi.adapter(SportScoreEntity::class.java).fromJson(participant)

    @JvmStatic
    @TypeConverter
    fun fromSportParticipantEntityList(list: List<SportParticipantEntity>?): String {
        val type =
            Types.newParameterizedType(List::class.java, SportParticipantEntity::class.java)
        // SportParticipantEntity lists go through a List-typed adapter;
        // toSportParticipantEntityList reads them back and never returns null.
        return moshi.adapter<List<SportParticipantEntity>>(type).toJson(list)
    }

    @JvmStatic
    @TypeConverter
    fun toSportParticipantEntityList(list: String?): List<SportParticipantEntity> {
        return if (list == null) emptyList() else {
            val type =
                Types.newParameterizedType(
                    List::class.java,
                    SportParticipantEntity::class.java
                )
            moshi.adapter<List<SportParticipantEntity>>(type).fromJson(list) ?: emptyList()
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromSportOddList(list: List<SportOddResponse>?): String {
        val type = Types.newParameterizedType(List::class.java, SportOddResponse::class.java)
        // Odds lists follow the same rule: a NULL column or JSON null on read becomes an empty
        // list.
        return moshi.adapter<List<SportOddResponse>>(type).toJson(list)
    }

    @JvmStatic
    @TypeConverter
    fun toSportOddList(list: String?): List<SportOddResponse> {
        return if (list == null) emptyList() else {
            val type = Types.newParameterizedType(List::class.java, SportOddResponse::class.java)
            moshi.adapter<List<SportOddResponse>>(type).fromJson(list) ?: emptyList()
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromBoosterBetEntityDraw(draw: SoccerBoosterCheckoutBetEntity.Draw?): String? {
        // Only the nested Draw object is encoded here, as one JSON object; toBoosterBetEntityDraw
        // returns null for a NULL column instead of decoding it.
        return moshi.adapter(SoccerBoosterCheckoutBetEntity.Draw::class.java).toJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun toBoosterBetEntityDraw(draw: String?): SoccerBoosterCheckoutBetEntity.Draw? {
        return if (draw == null) null else moshi.adapter(SoccerBoosterCheckoutBetEntity.Draw::class.java)
            .fromJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun fromTirajMixSoloBetNumberEntity(draw: TirajMixCheckoutDetailsSoloBetEntity.BetNumbers?): String? {
        // Solo bet numbers come from TirajMixCheckoutDetailsSoloBetEntity, while the multipliers
        // pair below uses TirajMixCheckoutBetEntity.Multipliers; each nested class needs its own
        // pair because Room matches converters by exact type.
        return moshi.adapter(TirajMixCheckoutDetailsSoloBetEntity.BetNumbers::class.java)
            .toJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun toTirajMixSoloBetNumberEntity(draw: String?): TirajMixCheckoutDetailsSoloBetEntity.BetNumbers? {
        return if (draw == null) null else moshi.adapter(TirajMixCheckoutDetailsSoloBetEntity.BetNumbers::class.java)
            .fromJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun fromTirajMixSoloBetMultipliersEntity(draw: TirajMixCheckoutBetEntity.Multipliers?): String? {
        return moshi.adapter(TirajMixCheckoutBetEntity.Multipliers::class.java).toJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun toTirajMixSoloBetMultipliersEntity(draw: String?): TirajMixCheckoutBetEntity.Multipliers? {
        return if (draw == null) null else moshi.adapter(TirajMixCheckoutBetEntity.Multipliers::class.java)
            .fromJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun fromTirajPlusBetMultipliersEntity(draw: MarriagePlusCheckoutBetEntity.Multipliers?): String? {
        // The TirajPlus-named converters work on nested classes of MarriagePlusCheckoutBetEntity:
        // Multipliers, BetNumbers and Draw each get a separate pair.
        return moshi.adapter(MarriagePlusCheckoutBetEntity.Multipliers::class.java).toJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun toTirajPlusBetMultipliersEntity(draw: String?): MarriagePlusCheckoutBetEntity.Multipliers? {
        return if (draw == null) null else moshi.adapter(MarriagePlusCheckoutBetEntity.Multipliers::class.java)
            .fromJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun fromTirajPlusBetNumbersEntity(draw: MarriagePlusCheckoutBetEntity.BetNumbers?): String? {
        return moshi.adapter(MarriagePlusCheckoutBetEntity.BetNumbers::class.java).toJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun toTirajPlusBetNumbersEntity(draw: String?): MarriagePlusCheckoutBetEntity.BetNumbers? {
        return if (draw == null) null else moshi.adapter(MarriagePlusCheckoutBetEntity.BetNumbers::class.java)
            .fromJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun fromTirajPlusDrawEntity(draw: MarriagePlusCheckoutBetEntity.Draw?): String? {
        return moshi.adapter(MarriagePlusCheckoutBetEntity.Draw::class.java).toJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun toTirajPlusDrawEntity(draw: String?): MarriagePlusCheckoutBetEntity.Draw? {
        return if (draw == null) null else moshi.adapter(MarriagePlusCheckoutBetEntity.Draw::class.java)
            .fromJson(draw)
    }

    @JvmStatic
    @TypeConverter
    fun fromSlotSpinList(list: List<SlotsCheckoutDetailsEntity.Spin>?): String {
        // The Spin and SlotSymbol lists of SlotsCheckoutDetailsEntity are each stored as a JSON
        // array in one column, and their readers give an empty list for NULL.
        val type = Types.newParameterizedType(List::class.java, SlotsCheckoutDetailsEntity.Spin::class.java)
        return moshi.adapter<List<SlotsCheckoutDetailsEntity.Spin>>(type).toJson(list)
    }

    @JvmStatic
    @TypeConverter
    fun toSlotSpinList(list: String?): List<SlotsCheckoutDetailsEntity.Spin> {
        return if (list == null) emptyList() else {
            val type = Types.newParameterizedType(List::class.java, SlotsCheckoutDetailsEntity.Spin::class.java)
            moshi.adapter<List<SlotsCheckoutDetailsEntity.Spin>>(type).fromJson(list) ?: emptyList()
        }
    }


    @JvmStatic
    @TypeConverter
    fun fromSlotSymbolsList(list: List<SlotsCheckoutDetailsEntity.SlotSymbol>?): String {
        val type = Types.newParameterizedType(List::class.java, SlotsCheckoutDetailsEntity.SlotSymbol::class.java)
        return moshi.adapter<List<SlotsCheckoutDetailsEntity.SlotSymbol>>(type).toJson(list)
    }

    @JvmStatic
    @TypeConverter
    fun toSlotSymbolsList(list: String?): List<SlotsCheckoutDetailsEntity.SlotSymbol> {
        return if (list == null) emptyList() else {
            val type = Types.newParameterizedType(List::class.java, SlotsCheckoutDetailsEntity.SlotSymbol::class.java)
            moshi.adapter<List<SlotsCheckoutDetailsEntity.SlotSymbol>>(type).fromJson(list) ?: emptyList()
        }
    }

    /**
     * A SoccerLocationEntity is stored whole as one JSON object; toSoccerLocation returns null for
     * a NULL column and otherwise whatever fromJson yields.
     */
    @JvmStatic
    @TypeConverter
    fun fromSoccerLocation(location: SoccerLocationEntity?): String =
        moshi.adapter(SoccerLocationEntity::class.java).toJson(location)

    @JvmStatic
    @TypeConverter
    fun toSoccerLocation(location: String?): SoccerLocationEntity? = if(location == null) null else
        moshi.adapter(SoccerLocationEntity::class.java).fromJson(location)
}

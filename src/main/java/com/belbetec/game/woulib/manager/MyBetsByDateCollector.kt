package com.belbetec.game.woulib.manager

import com.belbetec.base.util.atStartOfDay
import com.belbetec.base.util.orElse
import com.belbetec.game.woulib.manager.model.CrashBetItem

import java.util.LinkedHashMap

internal class MyBetsByDateCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<CrashBetItem>>
) : kotlinx.coroutines.flow.FlowCollector<List<CrashBetItem>> {
    override suspend fun emit(value: List<CrashBetItem>) {
        // Only MyBet items survive; headers or other items in the input are dropped and rebuilt
        // below.
        val myBets = value.filterIsInstance<CrashBetItem.MyBet>()

        // 1. Группируем список ставок по дате, используя atStartOfDay
        val groupedByDate = LinkedHashMap<java.util.Date, MutableList<CrashBetItem.MyBet>>()
        myBets.forEach { bet ->
            // Берем дату ставки (или текущую), нормализуем ее и группируем
            val normalizedDate = bet.eventTime.orElse(java.util.Date()).atStartOfDay()
            // LinkedHashMap keeps first-seen date order: bets on days A, B, A yield [Header A,
            // bet1, bet3, Header B, bet2].
            groupedByDate.getOrPut(normalizedDate) { mutableListOf() }.add(bet)
        }

        // 2. Строим итоговый плоский список
        val newList = mutableListOf<CrashBetItem>()
        groupedByDate.forEach { dateGroup ->
            // Добавляем заголовок
            newList.add(CrashBetItem.GroupHeader(dateGroup.key))
            // Добавляем все ставки для этой даты
            newList.addAll(dateGroup.value)
        }

        // 3. Обеспечиваем уникальность итогового списка и отправляем
        downstream.emit(newList.distinct())
    }
}

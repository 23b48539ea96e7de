package app.business.datasource.wager

package saldo.receiptscanner.app.ui.main.more.categories

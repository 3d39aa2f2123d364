package saldo.receiptscanner.app.ui.main.report

package saldo.utils.permission

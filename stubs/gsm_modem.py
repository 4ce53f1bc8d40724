#!/usr/bin/env python3
"""Stand-in for the GSM modem on the serial port of util/SendSMSUtil and util/test/sms/SMS.

It sits on the far end of a socat pseudo-terminal pair and answers, with echo, the AT commands of
the SMS text mode: AT, AT+CMGF=<0|1>, AT+CMGS="<number>" (prompt "> ", text up to Ctrl-Z),
AT+CMGL="<status>" and AT+CMGD=<index>[,<flag>]. Each message it is asked to send is printed and
appended to the outbox file as a JSON line [number, text]. Each line "<number> <text>" read on
standard input goes into its inbox as REC UNREAD. An empty or malformed number, a send in PDU mode
and an unknown command answer ERROR.

    python3 stubs/gsm_modem.py <pty> [outbox-file]
"""
import json, os, re, sys, threading, time

dev = os.open(sys.argv[1], os.O_RDWR | os.O_NOCTTY)
outbox = sys.argv[2] if len(sys.argv) > 2 else os.devnull
inbox = []  # [index, status, number, timestamp, text]
state = {"text_mode": False, "number": None, "ref": 0}


def receive():
	for line in sys.stdin:
		number, _, text = line.rstrip("\r\n").partition(" ")
		index = max([m[0] for m in inbox], default=0) + 1
		inbox.append([index, "REC UNREAD", number, time.strftime("%y/%m/%d,%H:%M:%S+32"), text])


def answer(cmd):
	print("<-", cmd, flush=True)
	if cmd == "AT":
		return "OK"
	m = re.fullmatch(r"AT\+CMGF=([01])", cmd)
	if m:
		state["text_mode"] = m.group(1) == "1"
		return "OK"
	m = re.fullmatch(r'AT\+CMGS="(\+?\d{3,20})"(,\d+)?', cmd)
	if m and state["text_mode"]:
		state["number"] = m.group(1)
		return None
	m = re.fullmatch(r'AT\+CMGL="(ALL|REC UNREAD|REC READ)"', cmd)
	if m and state["text_mode"]:
		lines = ""
		for msg in list(inbox):
			if m.group(1) in ("ALL", msg[1]):
				lines += '+CMGL: %d,"%s","%s",,"%s"\r\n%s\r\n' % tuple(msg)
				msg[1] = "REC READ"
		return lines + "\r\nOK"
	m = re.fullmatch(r"AT\+CMGD=(\d+)(,[0-4])?", cmd)
	if m:
		inbox[:] = [] if m.group(2) == ",4" else [msg for msg in inbox if msg[0] != int(m.group(1))]
		return "OK"
	return "ERROR"


threading.Thread(target=receive, daemon=True).start()
buf = b""
while True:
	data = os.read(dev, 1024)
	if not data:
		break
	os.write(dev, data.replace(b"\x1a", b""))
	buf += data
	while True:
		if state["number"] is None and b"\r" in buf:
			line, buf = buf.split(b"\r", 1)
			# Text after a refused send and its Ctrl-Z is no command: a command starts at "AT".
			line = line.split(b"\x1a")[-1].decode(errors="replace").strip()
			if "AT" in line:
				reply = answer(line[line.index("AT"):])
				os.write(dev, b"\r\n> " if reply is None else ("\r\n%s\r\n" % reply).encode())
		elif state["number"] is not None and b"\x1a" in buf:
			text, buf = buf.split(b"\x1a", 1)
			text = text.decode(errors="replace")
			print("SMS to %s: %s" % (state["number"], text), flush=True)
			with open(outbox, "a") as f:
				f.write(json.dumps([state["number"], text]) + "\n")
			state["ref"] += 1
			state["number"] = None
			os.write(dev, ("\r\n+CMGS: %d\r\n\r\nOK\r\n" % state["ref"]).encode())
		else:
			break

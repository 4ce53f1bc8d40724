-- SMS queue database (DBSettingsDTO SERVER_SMS): table of MessageSMSDAO and util.test.sms.SMSDAO.
DROP TABLE IF EXISTS message_sms;
CREATE TABLE message_sms (
	id INT AUTO_INCREMENT PRIMARY KEY,
	owner_code VARCHAR(50) NOT NULL DEFAULT '',
	cp_number VARCHAR(20) NOT NULL DEFAULT '',
	message TEXT,
	priority INT NOT NULL DEFAULT 0,
	group_num INT NOT NULL DEFAULT 0,
	status VARCHAR(20) NOT NULL DEFAULT '',
	added_timestamp DATETIME NULL,
	updated_timestamp DATETIME NULL
);

-- MessageTelegramDAO.main reads the Telegram queue from this database as well.
DROP TABLE IF EXISTS message_telegram;
CREATE TABLE message_telegram (
	id INT AUTO_INCREMENT PRIMARY KEY,
	owner_code VARCHAR(50) NOT NULL DEFAULT '',
	chat_id VARCHAR(50) NOT NULL DEFAULT '',
	message TEXT,
	priority INT NOT NULL DEFAULT 0,
	group_num INT NOT NULL DEFAULT 0,
	status VARCHAR(20) NOT NULL DEFAULT '',
	added_timestamp DATETIME NULL,
	updated_timestamp DATETIME NULL
);

-- queued messages of group 1 (MessageSMSDAO.main, SMSDAO.main, MessageSMSUtil.main, MessageTelegramDAO.main)
INSERT INTO message_sms (owner_code, cp_number, message, priority, group_num, status, added_timestamp, updated_timestamp) VALUES
('DRABEZO', '09170000001', 'Seeded queued message one', 1, 1, 'PROCESSING', '2024-08-30 08:00:00', '2024-08-30 08:00:00'),
('DRABEZO', '09170000002', 'Seeded queued message two', 0, 1, 'PROCESSING', '2024-08-30 08:05:00', '2024-08-30 08:05:00');
INSERT INTO message_telegram (owner_code, chat_id, message, priority, group_num, status, added_timestamp, updated_timestamp) VALUES
('DRABEZO', '100000001', 'Seeded queued Telegram message', 0, 1, 'PROCESSING', '2024-08-30 08:00:00', '2024-08-30 08:00:00');

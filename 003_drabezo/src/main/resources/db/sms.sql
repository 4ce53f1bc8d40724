-- SMS queue database (DBSettingsDTO SERVER_SMS), read by MessageSMSDAO, util.test.sms.SMSDAO and
-- MessageTelegramDAO.main. scripts/db makes its tables message_sms and message_telegram like those of schema.sql.
-- queued messages of group 1 (MessageSMSDAO.main, SMSDAO.main, MessageSMSUtil.main, MessageTelegramDAO.main)
INSERT INTO message_sms (owner_code, cp_number, message, priority, group_num, status, added_timestamp, updated_timestamp) VALUES
('DRABEZO', '09170000001', 'Seeded queued message one', 1, 1, 'PROCESSING', '2024-08-30 08:00:00', '2024-08-30 08:00:00'),
('DRABEZO', '09170000002', 'Seeded queued message two', 0, 1, 'PROCESSING', '2024-08-30 08:05:00', '2024-08-30 08:05:00');
INSERT INTO message_telegram (owner_code, chat_id, message, priority, group_num, status, added_timestamp, updated_timestamp) VALUES
('DRABEZO', '100000001', 'Seeded queued Telegram message', 0, 1, 'PROCESSING', '2024-08-30 08:00:00', '2024-08-30 08:00:00');

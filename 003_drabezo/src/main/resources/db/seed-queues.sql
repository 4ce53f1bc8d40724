-- Seed data (drabezo database): message queue, face log, access codes,
-- identification and one pending instruction. Loaded by scripts/db with the other seed files.

INSERT INTO message_telegram (owner_code, chat_id, message, priority, group_num, status, added_timestamp, updated_timestamp) VALUES
('DRABEZO', '100000001', 'Seeded queued Telegram message', 1, 1, 'PROCESSING', '2024-08-30 08:00:00', '2024-08-30 08:00:00'),
('DRABEZO', '100000002', 'Seeded sent Telegram message', 0, 1, 'SENT', '2024-08-29 08:00:00', '2024-08-29 08:01:00');

-- FaceLogDAO.main counts the logs of user USER0001 on 2024-08-30
INSERT INTO face_log (user_code, log_code, time_log, is_in, location, is_sent) VALUES
('USER0001', 'LOG0001', '2024-08-30 07:58:00', 1, 'Main gate', 1),
('USER0001', 'LOG0001', '2024-08-30 17:02:00', 0, 'Main gate', 0),
('000000000002', 'LOG0002', '2024-08-31 08:10:00', 1, 'Main gate', 0);

INSERT INTO face_log_access (user_code, access_code, access_type) VALUES
('000000000002', 'QR-000000000002', 'QR CODE'),
('000000000002', 'RFID-0004417788', 'RFID');

INSERT INTO identification (code, type, details, added_by, added_timestamp, updated_by, updated_timestamp) VALUES
('000000000002', 'FACEKEEPER ID', 'FK-0002', 'SYSTEM', '2024-08-30 08:00:00', 'SYSTEM', '2024-08-30 08:00:00');

-- pending instruction (status '') that InfoLogDAO.main replays
INSERT INTO info_log (type, instruction, image_before, image_after, status, added_by, added_timestamp) VALUES
('DB', 'UPDATE identification SET details=''FK-0002-R'' WHERE code=''000000000002'' AND type=''FACEKEEPER ID''', '', '', '', 'SYSTEM', '2024-08-30 08:00:00');
